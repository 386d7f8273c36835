/*
 * Wraps a matrix in a new token for an expression.
 */
package casio.calc.tokens.matrix;

import casio.data.structure.Matrix;

public class MatrixFactory {
    public static MatrixToken createToken(Matrix matrix) {
        return new MatrixToken(matrix);
    }
}
