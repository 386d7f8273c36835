package casio.calculator.token.variable;

public class VariableTokens {
    /**
     * A variable has a name that Symja reads as a symbol.
     */
    public static boolean isVariable(VariableToken token) {
        String name = token.getName();
        return !name.isEmpty() && Character.isLetter(name.charAt(0));
    }
}
