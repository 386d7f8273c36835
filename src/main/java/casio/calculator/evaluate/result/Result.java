/*
 * Pairs the tokens of an evaluated expression with the text of its value. toString returns only
 * that text, so printing a result shows the value.
 */
package casio.calculator.evaluate.result;

import casio.data.structure.ExpressionList;

/**
 * The value an expression evaluated to.
 */
public class Result {
    private final ExpressionList input;
    private final String value;

    public Result(ExpressionList input, String value) {
        this.input = input;
        this.value = value;
    }

    public ExpressionList getInput() {
        return input;
    }

    @Override
    public String toString() {
        return value;
    }
}
