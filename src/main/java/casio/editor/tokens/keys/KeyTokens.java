/*
 * Conversion tokens whose engine text starts with //, Symja's postfix form, so the conversion
 * applies to the whole expression before it.
 */
package casio.editor.tokens.keys;

import casio.calc.tokens.key.KeyId;

/**
 * Conversions written after a value: ►Frac, ►Dec, ►Rect, ►Polar.
 */
public class KeyTokens {
    public static KeyId toFraction() {
        return new KeyId("►Frac", "//Rationalize");
    }

    public static KeyId toDecimal() {
        return new KeyId("►Dec", "//N");
    }

    public static KeyId rectConversion(String label) {
        return new KeyId(label, "//ComplexExpand");
    }

    public static KeyId polarConversion(String label) {
        return new KeyId(label, "//(Abs(#)*E^(I*Arg(#))&)");
    }
}
