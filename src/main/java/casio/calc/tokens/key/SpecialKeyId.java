package casio.calc.tokens.key;

/**
 * A token that is an instruction rather than a value, such as the store arrow.
 */
public class SpecialKeyId extends KeyId {
    public SpecialKeyId(String label, String engineText) {
        super(label, engineText);
    }
}
