/*
 * A grid of expression cells whose size is fixed, with each cell starting as the single token 0.
 * format renders it as Symja's nested-list text by formatting each cell with ExpressionFormatter
 * under the config. get hands out the live cell, so editing the returned list changes the matrix.
 */
package casio.data.structure;

import casio.calc.tokens.key.KeyId;
import casio.calculator.evaluate.helper.format.ExpressionFormatter;
import casio.evaluate.config.EvaluateConfig;

/**
 * A matrix whose cells each hold an expression.
 */
public class Matrix {
    private final ExpressionList[][] cells;

    public Matrix(int rows, int columns) {
        cells = new ExpressionList[rows][columns];
        // Without this call the cells would start as null.
        clear();
    }

    public void clear() {
        for (ExpressionList[] row : cells) {
            for (int column = 0; column < row.length; column++) {
                // Each cell gets its own new list, so editing one cell never touches another.
                row[column] = new ExpressionList().append(new KeyId("0", "0"));
            }
        }
    }

    public int getRows() {
        return cells.length;
    }

    public int getColumns() {
        // This reads the first row's length, so a matrix with zero rows throws here.
        return cells[0].length;
    }

    public ExpressionList get(int row, int column) {
        return cells[row][column];
    }

    /**
     * Symja's form: a list of rows.
     */
    public String format(EvaluateConfig config) {
        StringBuilder text = new StringBuilder("{");
        for (int row = 0; row < cells.length; row++) {
            text.append(row == 0 ? "{" : ",{");
            for (int column = 0; column < cells[row].length; column++) {
                String cell = ExpressionFormatter.format(cells[row][column], config);
                // An empty formatted cell is written as 0 so the nested list keeps its shape; for
                // example, a 2×2 matrix of zeros gives {{0,0},{0,0}}.
                text.append(column == 0 ? "" : ",").append(cell.isEmpty() ? "0" : cell);
            }
            text.append("}");
        }
        return text.append("}").toString();
    }
}
