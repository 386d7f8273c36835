/*
 * Passes the name to BaseTokens.keyIdToken and returns the token it builds.
 */
package casio.editor.token.factory;

import casio.calc.tokens.variable.BaseTokens;
import casio.calc.tokens.variable.Token;

public class KeyIdFactory {
    public static Token keyId(String name) {
        return BaseTokens.keyIdToken(name);
    }
}
