/*
 * Makes a comma token, shown and sent to Symja unchanged.
 */
package casio.calc.tokens.key;

public class SeparatorKeys {
    public static KeyId createSeparator() {
        return new KeyId(",", ",");
    }
}
