package casio.view.display;

import casio.math.token.expression.Expression;

/**
 * A view that shows an expression.
 */
public interface ExpressionDisplay {
    void setExpression(Expression expression);
}
