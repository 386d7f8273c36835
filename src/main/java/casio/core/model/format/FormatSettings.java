/*
 * The integer output widths, as an enum whose constants each carry their bit count, which getBits
 * returns; for example, BIT_16 gives 16.
 */
package casio.core.model.format;

public class FormatSettings {
    /**
     * The bit length of integer output.
     */
    public enum OutputOptions {
        BIT_8(8), BIT_16(16), BIT_32(32), BIT_64(64);

        private final int bits;

        OutputOptions(int bits) {
            this.bits = bits;
        }

        public int getBits() {
            return bits;
        }
    }
}
