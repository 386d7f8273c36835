package casio.calc.tokens.function;

import casio.calculator.token.function.FunctionToken;

/**
 * A function token made by FunctionFactory.
 */
public class FunctionNode extends FunctionToken {
    public FunctionNode(String label, String name) {
        super(label, name);
    }
}
