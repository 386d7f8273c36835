/*
 * Tests a token's label for digits and the decimal point.
 */
package casio.calc.util;

import casio.calc.tokens.key.KeyId;

public class KeyChecks {
    public static boolean isNumeric(KeyId id) {
        String label = id.getLabel();
        // Only one-character labels count, so a label such as 12 is not numeric.
        return label.length() == 1 && (Character.isDigit(label.charAt(0)) || label.equals("."));
    }

    public static boolean isDecimalPoint(KeyId id) {
        return id.getLabel().equals(".");
    }
}
