package casio.math.core.values;

import casio.math.token.expression.Expression;
import casio.settings.SettingsLoader;

/**
 * A value that a display can show as an expression.
 */
public interface Value {
    Expression toExpression(SettingsLoader settings);
}
