package casio.data.structure;

/**
 * A matrix of cells, each holding the Symja text of its value.
 */
public class Matrix {
    private final String[][] cells;

    public Matrix(int rows, int columns) {
        cells = new String[rows][columns];
        clear();
    }

    public void clear() {
        for (String[] row : cells) {
            java.util.Arrays.fill(row, "0");
        }
    }

    public int getRows() {
        return cells.length;
    }

    public int getColumns() {
        return cells[0].length;
    }

    /**
     * Symja's form: a list of rows.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int row = 0; row < cells.length; row++) {
            text.append(row == 0 ? "{" : ",{").append(String.join(",", cells[row])).append("}");
        }
        return text.append("}").toString();
    }
}
