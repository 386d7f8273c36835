package casio.math.token.expression;

import casio.data.structure.ExpressionList;

/**
 * A named expression: a variable and the tokens stored in it.
 */
public interface Expression {
    String getName();

    ExpressionList getTokens();
}
