/*
 * Gives the functions the evaluators wrap around an expression. Each call creates a new token
 * through FunctionFactory from the engine function's name.
 */
package casio.calculator.token.function;

import casio.calc.tokens.function.FunctionFactory;

/**
 * The functions the evaluators wrap around an expression.
 */
public class FunctionTokens {
    public static FunctionToken trigFunction() {
        return FunctionFactory.create("TrigExpand");
    }

    public static FunctionToken symbolicFunction() {
        return FunctionFactory.create("FullSimplify");
    }

    public static FunctionToken defaultFunction() {
        return FunctionFactory.create("Simplify");
    }
}
