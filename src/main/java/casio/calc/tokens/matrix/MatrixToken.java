/*
 * Puts a matrix into a token list: the display shows the name given by setName, while the engine
 * gets the matrix's own formatted text.
 */
package casio.calc.tokens.matrix;

import casio.calc.tokens.key.KeyId;
import casio.data.structure.Matrix;
import casio.evaluate.config.EvaluateConfig;

/**
 * A matrix in an expression, shown by its name.
 */
public class MatrixToken extends KeyId {
    private final Matrix matrix;
    /**
     * Empty until setName is called, so the token shows no label before then.
     */
    private String name = "";

    public MatrixToken(Matrix matrix) {
        super("", "");
        this.matrix = matrix;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRows() {
        return matrix.getRows();
    }

    public int getColumns() {
        return matrix.getColumns();
    }

    @Override
    public boolean isMatrix() {
        // Lets callers find matrix tokens without checking the class.
        return true;
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public String toEngineText(EvaluateConfig config) {
        return matrix.format(config);
    }
}
