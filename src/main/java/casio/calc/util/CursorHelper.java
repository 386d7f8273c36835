/*
 * Walks a token list leftward from the cursor to find where an operand starts.
 */
package casio.calc.util;

import casio.calc.tokens.key.KeyId;
import casio.data.structure.ExpressionList;

public class CursorHelper {
    /**
     * Where the number or variable that ends at the cursor starts.
     */
    public static int findTokenStart(ExpressionList list, int cursor) {
        int start = cursor;
        while (start > 0) {
            KeyId token = list.get(start - 1);
            String label = token.getLabel();
            // Stops at the first token that is neither a one-character digit or point nor a label
            // starting with a letter; for 2 + 1 2 X with the cursor at 5 it returns 2.
            if (!KeyChecks.isNumeric(token) && !(label.length() > 0 && Character.isLetter(label.charAt(0)))) {
                break;
            }
            start--;
        }
        return start;
    }
}
