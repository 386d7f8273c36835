/*
 * Each call builds a new bracket token whose label and engine text are the same character.
 */
package casio.calculator.token.bracket;

import casio.calc.tokens.key.KeyId;

public class BracketTokens {
    public static KeyId openBracket() {
        return new KeyId("(", "(");
    }

    public static KeyId closeBracket() {
        return new KeyId(")", ")");
    }
}
