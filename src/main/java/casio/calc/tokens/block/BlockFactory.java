/*
 * Creates the bracket tokens used by templates, each with a label for display and text for the
 * engine. An empty label hides a bracket on screen while the engine still receives it.
 */
package casio.calc.tokens.block;

import casio.calc.tokens.key.KeyId;

/**
 * The brackets of the templates.
 */
public class BlockFactory {
    public static Block openGroup() {
        return new Block("(", "(");
    }

    public static KeyId closeGroup() {
        return new KeyId(")", ")");
    }

    /**
     * The brackets around one argument of a template; they show nothing.
     */
    public static KeyId openArgument() {
        return new KeyId("", "(");
    }

    public static KeyId closeArgument() {
        return new KeyId("", ")");
    }

    public static KeyId openParenthesis() {
        return new KeyId("(", "(");
    }

    public static Block createClosingBlock() {
        // Both label and text are empty, so Block shows ")" or "]" depending on its links and
        // gives the engine ")" or "}".
        return new Block("", "");
    }

    public static Block openBlock(boolean visible) {
        return new Block(visible ? "(" : "", "(");
    }

    public static KeyId closeBlock(boolean visible) {
        return new KeyId(visible ? ")" : "", ")");
    }

    public static KeyId openBracket(String bracket) {
        // Square brackets reach the engine as braces, so "[" becomes "{"; any other bracket passes
        // through unchanged.
        return new KeyId(bracket, bracket.equals("[") ? "{" : bracket.equals("]") ? "}" : bracket);
    }
}
