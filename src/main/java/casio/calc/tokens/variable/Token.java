package casio.calc.tokens.variable;

import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.calculator.token.variable.VariableToken;
import casio.data.structure.ExpressionList;
import casio.math.token.expression.Expression;
import casio.evaluate.config.EvaluateConfig;

/**
 * A named variable with the expression stored in it.
 */
public class Token extends VariableToken implements Expression {
    private ExpressionList expression = new ExpressionList();

    public Token(String name) {
        super(name, "");
    }

    public ExpressionList getExpression() {
        return expression;
    }

    @Override
    public ExpressionList getTokens() {
        return expression;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    /**
     * The stored value, unless the variable is kept as a symbol or holds nothing.
     */
    @Override
    public String toEngineText(EvaluateConfig config) {
        if (expression.isEmpty() || config.isVariableKept(getName())) {
            return super.toEngineText(config);
        }
        return "(" + ExpressionFormatter.format(expression, config) + ")";
    }
}
