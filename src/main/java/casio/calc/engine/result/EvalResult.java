package casio.calc.engine.result;

import casio.calc.tokens.key.KeyId;
import casio.calc.tokens.variable.Token;
import casio.data.structure.ExpressionList;

/**
 * The answer of an evaluation: shown as Ans in a new entry, holding the value it stands for
 * and the entry it came from.
 */
public class EvalResult extends Token {
    private final ExpressionList input;
    private final String text;

    public EvalResult(ExpressionList input, String text) {
        super("Ans");
        this.input = input;
        this.text = text;
        setExpression(new ExpressionList().append(new KeyId(text, text)));
    }

    public ExpressionList getInput() {
        return input;
    }

    @Override
    public String toString() {
        return text;
    }
}
