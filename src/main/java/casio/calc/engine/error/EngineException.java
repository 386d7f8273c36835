package casio.calc.engine.error;

/**
 * An expression the engine could not evaluate; the message says why.
 */
public class EngineException extends RuntimeException {
    public EngineException(String message) {
        super(message);
    }
}
