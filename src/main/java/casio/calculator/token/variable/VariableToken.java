/*
 * Keeps a variable's name and subscript apart, and gives its parent the two joined as both label
 * and engine text.
 */
package casio.calculator.token.variable;

import casio.calc.tokens.key.KeyId;

/**
 * A variable, by name and subscript.
 */
public class VariableToken extends KeyId {
    private final String name;
    private final String subscript;

    public VariableToken(String name, String subscript) {
        // For example, name "x" with subscript "1" gives "x1" for both, and an empty subscript
        // leaves the bare name.
        super(name + subscript, name + subscript);
        this.name = name;
        this.subscript = subscript;
    }

    public String getName() {
        return name;
    }

    public String getSubscript() {
        return subscript;
    }
}
