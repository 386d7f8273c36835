/*
 * An evaluation error whose message is always the fixed text Empty expression.
 */
package casio.calculator.evaluate.exception.input;

import casio.calculator.evaluate.exception.EvaluationException;

public class EmptyExpressionException extends EvaluationException {
    public EmptyExpressionException() {
        super("Empty expression");
    }
}
