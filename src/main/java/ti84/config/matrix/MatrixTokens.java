/*
 * Helpers built on BaseTokens that create variable tokens by name. matrixFromText also makes sure
 * the variable holds a named matrix, and the class shares two blank-name arrays of sizes six and
 * ten.
 */
package ti84.config.matrix;

import casio.calc.tokens.matrix.MatrixFactory;
import casio.calc.tokens.matrix.MatrixToken;
import casio.calc.tokens.variable.BaseTokens;
import casio.calc.tokens.variable.Token;
import casio.data.structure.ExpressionList;
import casio.data.structure.Matrix;

public class MatrixTokens extends BaseTokens {


    private static final String[] emptyNames10 = new String[]{
            "", "", "", "",
            "", "", "", "", "", ""
    };
    private static final String[] emptyNames6 = new String[]{
            "", "", "", "", "", ""
    };

    /**
     * If the variable's first expression item is already a MatrixToken, it is reused and only
     * renamed. Otherwise a cleared 3x3 matrix is wrapped as a token under the same name, and it
     * replaces the variable's whole expression.
     */
    public static Token matrixFromText(String name) {
        Token token = createVariable(name);
        ExpressionList expressions = token.getExpression();
        if (!expressions.isEmpty() && expressions.first() instanceof MatrixToken) {
            MatrixToken matrixToken = (MatrixToken) expressions.first();
            matrixToken.setName(name);
        } else {
            ExpressionList list = new ExpressionList();
            Matrix matrix = new Matrix(3, 3);
            matrix.clear();

            MatrixToken matrixToken = MatrixFactory.createToken(matrix);
            matrixToken.setName(name);
            list.add(matrixToken);
            token.setExpression(list);
        }
        return token;
    }

    /**
     * stringToken and plainToken both return createVariable(name) with nothing added.
     */
    public static Token stringToken(String name) {
        return createVariable(name);
    }

    public static Token plainToken(String name) {
        return createVariable(name);
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes what every
     * later caller of this getter sees.
     */
    public static String[] getEmptyNames6() {
        return emptyNames6;
    }

    public static String[] getEmptyNames10() {
        return emptyNames10;
    }
}
