package casio.core.model.format;

public class FormatSettings {
    /**
     * The bit length of integer output.
     */
    public enum OutputOptions {
        BIT_8, BIT_16, BIT_32, BIT_64
    }
}
