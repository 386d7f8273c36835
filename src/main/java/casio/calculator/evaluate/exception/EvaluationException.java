/*
 * An evaluation error carrying a short message, such as Division by zero.
 */
package casio.calculator.evaluate.exception;

import casio.calc.engine.error.EngineException;

public class EvaluationException extends EngineException {
    public EvaluationException(String message) {
        super(message);
    }
}
