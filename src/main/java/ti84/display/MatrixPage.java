/*
 * Controller for the matrix editor. It holds one Matrix and a selected row and column. Whenever
 * the cell or the matrix changes, it loads the selected cell into the editor in selection mode.
 * The grid draws the whole matrix as text with the selected cell in brackets. An evaluated result
 * is written into the selected cell, and the arrows move the selection, clamped at the edges.
 */
package ti84.display;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import casio.calc.engine.result.EvalResult;
import casio.data.structure.ExpressionList;
import casio.data.structure.Matrix;
import casio.math.token.expression.Expression;
import casio.view.keyboard.BaseEditor;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;

import ti84.Ti84Commands.PageType;

/**
 * The matrix editor: the cells of one matrix, the selected one in brackets; the keys type into
 * the selected cell and the arrows move between cells.
 */
public class MatrixPage extends PageController {
    private final CalculatorFragment fragment;
    private TextView grid;
    private DisplayView display;
    private Matrix matrix;
    private int row, column;

    public MatrixPage(CalculatorFragment host) {
        super(host, PageType.MATRIX_EDITOR);
        fragment = host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        grid = view.findViewById(R.id.matrix_grid);
        display = view.findViewById(R.id.display_input);
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        row = 0;
        column = 0;
        editCell();
    }

    private BaseEditor<?, ?> editor() {
        // The fragment must have an input manager.
        return (BaseEditor<?, ?>) host.inputManager.getBinding().getEditor();
    }

    @Override
    public void onShow() {
        fragment.setActiveDisplay(display, view);
        display.getCursor().setVisible(true);
        editCell();
    }

    private void editCell() {
        // Nothing is loaded until a matrix is set, the view exists and the fragment reports the
        // matrix page. So setMatrix called before the page is shown only stores the matrix, and
        // onShow loads the cell later.
        if (matrix == null || view == null || host.getPageType() != PageType.MATRIX_EDITOR) {
            return;
        }
        editor().setSelectionMode(true);
        editor().onEditingExpressionChanged(matrix.get(row, column));
    }

    @Override
    public void showExpression(ExpressionList expression) {
        display.showTokens(expression);
        StringBuilder text = new StringBuilder();
        // The matrix check sits in the loop condition, so with no matrix the grid is set to empty
        // text.
        for (int r = 0; matrix != null && r < matrix.getRows(); r++) {
            text.append("[");
            for (int c = 0; c < matrix.getColumns(); c++) {
                String cell = DisplayView.text(matrix.get(r, c));
                // The selected cell's brackets take the place of its padding spaces: row [1 2]
                // with column 1 selected gives "[ 1  [2]]".
                text.append(r == row && c == column ? " [" + cell + "]" : " " + cell + " ");
            }
            text.append("]\n");
        }
        grid.setText(text);
    }

    /**
     * An evaluated cell keeps its value.
     */
    @Override
    public boolean insertExpression(Expression expression) {
        if (!(expression instanceof EvalResult) || matrix == null) {
            return false;
        }
        ExpressionList cell = matrix.get(row, column);
        // The cell's list is emptied and refilled in place, so the matrix holds the result's
        // tokens. editCell then reloads the cell into the editor.
        cell.clear();
        cell.addAll(((EvalResult) expression).getExpression());
        editCell();
        return true;
    }

    private boolean move(int rows, int columns) {
        if (matrix == null) {
            return false;
        }
        // Moves are clamped to the first and last row and column, so a move past an edge stays put
        // but still returns true. For example, row 2 of 3 moving down stays at row 2.
        row = Math.max(0, Math.min(matrix.getRows() - 1, row + rows));
        column = Math.max(0, Math.min(matrix.getColumns() - 1, column + columns));
        editCell();
        return true;
    }

    @Override
    public boolean moveLeft() {
        return move(0, -1);
    }

    @Override
    public boolean moveRight() {
        return move(0, 1);
    }

    @Override
    public boolean moveUp() {
        return move(-1, 0);
    }

    @Override
    public boolean moveDown() {
        return move(1, 0);
    }
}
