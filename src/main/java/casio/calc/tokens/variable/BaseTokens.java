package casio.calc.tokens.variable;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables by name: one token, and so one stored expression, per name.
 */
public class BaseTokens {
    private static final Map<String, Token> VARIABLES = new HashMap<>();

    public static Token createVariable(String name) {
        synchronized (VARIABLES) {
            Token token = VARIABLES.get(name);
            if (token == null) {
                token = new Token(name);
                VARIABLES.put(name, token);
            }
            return token;
        }
    }

    /**
     * The variable of a key's letter (shown in capitals) or list name.
     */
    public static Token keyIdToken(String name) {
        return createVariable(name.toUpperCase());
    }

    public static Token defaultVariable() {
        return createVariable("X");
    }
}
