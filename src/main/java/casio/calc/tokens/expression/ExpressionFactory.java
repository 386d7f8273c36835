package casio.calc.tokens.expression;

import casio.calc.tokens.key.SpecialKeyId;

public class ExpressionFactory {
    public static final String STORE = "→";

    /**
     * The store arrow: the value before it is stored in the variable after it.
     */
    public static SpecialKeyId createCatalogToken() {
        return new SpecialKeyId(STORE, STORE);
    }
}
