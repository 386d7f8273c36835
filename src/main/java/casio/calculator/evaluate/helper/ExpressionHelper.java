package casio.calculator.evaluate.helper;

import casio.calc.tokens.key.KeyId;
import casio.calculator.token.bracket.BracketTokens;
import casio.data.structure.ExpressionList;

public class ExpressionHelper {
    /**
     * A copy of the list with the brackets that were left open closed at its end.
     */
    public static ExpressionList normalize(ExpressionList expressions) {
        ExpressionList list = expressions.copy();
        int open = 0;
        for (KeyId token : list) {
            String label = token.getLabel();
            if (label.endsWith("(")) {
                open++;
            } else if (label.equals(")")) {
                open--;
            }
        }
        for (; open > 0; open--) {
            list.add(BracketTokens.closeBracket());
        }
        return list;
    }
}
