package casio.calc.tokens.key;

public class KeyFactory {
    public static final String PLACEHOLDER = "□";

    /**
     * An empty box of a template; typing over it replaces it.
     */
    public static KeyId createPlaceholder() {
        return new KeyId(PLACEHOLDER, "");
    }
}
