/*
 * Builds comparison and logic tokens, each pairing the symbol shown to the user with engine text.
 * The comparisons use Symja's relational operators. and, or and xor use ~f~ infix application, and
 * not is a function that carries its own bracket.
 */
package casio.math.token.operator;

import casio.calc.tokens.function.FunctionFactory;
import casio.calc.tokens.key.KeyId;

/**
 * The TEST and LOGIC operators; they give 1 for true and 0 for false.
 */
public class OperatorFactory {
    public static KeyId equal() {
        return new KeyId("=", "==");
    }

    public static KeyId notEqual() {
        return new KeyId("≠", "!=");
    }

    public static KeyId greaterThan() {
        return new KeyId(">", ">");
    }

    public static KeyId greaterThanOrEqual() {
        return new KeyId("≥", ">=");
    }

    public static KeyId lessThan() {
        return new KeyId("<", "<");
    }

    public static KeyId lessThanOrEqual() {
        return new KeyId("≤", "<=");
    }

    public static KeyId and() {
        // The spaces around the word keep it apart from its operands on the display.
        return new KeyId(" and ", "~TiAnd~");
    }

    public static KeyId or() {
        return new KeyId(" or ", "~TiOr~");
    }

    public static KeyId xor() {
        return new KeyId(" xor ", "~TiXor~");
    }

    public static KeyId not() {
        return FunctionFactory.createLabeledFunction("not(", "TiNot");
    }
}
