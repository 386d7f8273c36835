package casio.calculator.evaluate.helper.format;

import casio.calc.tokens.key.KeyId;
import casio.calculator.token.function.FunctionToken;
import casio.data.structure.ExpressionList;
import casio.evaluate.config.EvaluateConfig;

/**
 * Writes a token list as the text Symja parses.
 */
public class ExpressionFormatter<T extends KeyId> {
    private final ExpressionList expressions;

    public ExpressionFormatter(ExpressionList expressions) {
        this.expressions = expressions;
    }

    public static String format(ExpressionList expressions, EvaluateConfig config) {
        return new ExpressionFormatter<>(expressions).format(config);
    }

    /**
     * Two words or numbers side by side are kept apart by a space, which Symja reads as a
     * product (2 x, x y); a word and a bracket after it are one too (Pi*(2)), unless the word is
     * a function's name; a number stays whole (1 2 . 5 is 12.5); rows written side by side,
     * [1,2][3,4], are the rows of one matrix.
     */
    public String format(EvaluateConfig config) {
        StringBuilder text = new StringBuilder();
        KeyId previous = null;
        for (KeyId token : expressions) {
            String part = token.toEngineText(config);
            if (part.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                char last = text.charAt(text.length() - 1);
                char next = part.charAt(0);
                boolean lastNumber = Character.isDigit(last) || last == '.';
                boolean nextNumber = Character.isDigit(next) || next == '.';
                if (last == '}' && next == '{') {
                    text.append(',');
                } else if (Character.isLetterOrDigit(last) && Character.isLetterOrDigit(next)
                        && !(lastNumber && nextNumber) || lastNumber && !nextNumber && Character.isLetter(next)) {
                    text.append(' ');
                } else if (Character.isLetter(last) && next == '(' && !(previous instanceof FunctionToken)) {
                    text.append('*');
                }
            }
            text.append(part);
            previous = token;
        }
        return text.toString();
    }
}
