package casio.calc.tokens.function;

import casio.calc.tokens.key.KeyId;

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

    /**
     * The root template's function: its first argument is the index, the second the radicand.
     */
    public static FunctionNode createRootFunction() {
        return new FunctionNode("ˣ√", "XRoot");
    }

    /**
     * The head of a template that shows no name of its own.
     */
    public static KeyId createFunctionContainer() {
        return new KeyId("", "");
    }

    /**
     * The three-argument template's function: nDeriv(expression, variable, value).
     */
    public static FunctionNode createThreeArgumentFunction() {
        return new FunctionNode("nDeriv", "nDeriv");
    }

    public static FunctionNode sinh() {
        return createLabeledFunction("sinh(", "Sinh");
    }

    public static FunctionNode cosh() {
        return createLabeledFunction("cosh(", "Cosh");
    }

    public static FunctionNode tanh() {
        return createLabeledFunction("tanh(", "Tanh");
    }

    public static FunctionNode coth() {
        return createLabeledFunction("coth(", "Coth");
    }

    public static FunctionNode asinh() {
        return createLabeledFunction("sinh⁻¹(", "ArcSinh");
    }

    public static FunctionNode acosh() {
        return createLabeledFunction("cosh⁻¹(", "ArcCosh");
    }

    public static FunctionNode atanh() {
        return createLabeledFunction("tanh⁻¹(", "ArcTanh");
    }

    public static FunctionNode acoth() {
        return createLabeledFunction("coth⁻¹(", "ArcCoth");
    }
}
