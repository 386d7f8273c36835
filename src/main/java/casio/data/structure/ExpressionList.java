/*
 * An ArrayList of tokens that can be built by chaining additions, which return the list itself. A
 * copy is shallow and shares the token objects with the original.
 */
package casio.data.structure;

import casio.calc.tokens.key.KeyId;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The tokens of one expression, in order.
 */
public class ExpressionList extends ArrayList<KeyId> {
    public ExpressionList() {
    }

    public ExpressionList(Collection<? extends KeyId> tokens) {
        super(tokens);
    }

    public KeyId first() {
        // On an empty list this throws IndexOutOfBoundsException, as ArrayList.get(0) does.
        return get(0);
    }

    public ExpressionList copy() {
        return new ExpressionList(this);
    }

    public ExpressionList append(KeyId token) {
        add(token);
        return this;
    }

    public ExpressionList appendAll(ExpressionList tokens) {
        addAll(tokens);
        return this;
    }

    public void insertAll(int index, ExpressionList tokens) {
        // Tokens at and after index shift right, and index must be from 0 to size.
        addAll(index, tokens);
    }
}
