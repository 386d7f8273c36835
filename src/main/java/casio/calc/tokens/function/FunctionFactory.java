package casio.calc.tokens.function;

/**
 * Makes function tokens.
 */
public class FunctionFactory {
    public static FunctionNode create(String name) {
        return new FunctionNode(name, name);
    }

    /**
     * A function shown under another label than its Symja name.
     */
    public static FunctionNode createLabeledFunction(String label, String name) {
        return new FunctionNode(label, name);
    }
}
