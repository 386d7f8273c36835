/*
 * An engine exception that carries an ErrorType category along with its message; the type is fixed
 * at construction.
 */
package ti84.error;

import casio.calc.engine.error.EngineException;

public class CalcException extends EngineException {
    private final ErrorType type;

    public CalcException(ErrorType t, String msg) {
        super(msg);
        this.type = t;
    }

    public enum ErrorType {
        SYNTAX,
        MEMORY,
        UNKNOWN
        , INVALID_DIMENSION,
        DATA_TYPE
    }
}
