package ti84;

import casio.calc.tokens.matrix.MatrixToken;
import casio.data.structure.Matrix;
import casio.math.core.values.Value;
import casio.math.token.expression.Expression;
import casio.view.display.ExpressionDisplay;
import casio.view.keyboard.EditorHost;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * The TI-84 screen as its editor sees it.
 */
public class Ti84Commands {
    public enum PageType {
        HOME(R.id.home_page), GRAPH_DATA_EDITOR(R.id.graph_data_page), MATRIX_EDITOR(R.id.matrix_page);

        private final int viewId;

        PageType(int viewId) {
            this.viewId = viewId;
        }

        public int getViewId() {
            return viewId;
        }
    }

    /**
     * The pages of the TI-84 screen: the home screen, the Y= editor and the matrix editor.
     */
    public interface PageHost extends EditorHost {
        PageType getPageType();

        void showPage(PageType pageType);

        void returnToPrevious();

        void refresh();

        void refreshHomePage();

        void hideProgress();

        boolean moveLeft();

        boolean moveRight();

        boolean moveUp();

        boolean moveDown();

        void openMatrix(MatrixToken matrix);

        void setExpression(Expression expression);

        void setMatrixExpression(Matrix matrix);

        void insertExpression(Expression expression);

        void insertValue(Value value);

        void applySettings();

        ExpressionDisplay getFocusedDisplay();

        boolean handleDelete();

        boolean handleEnter();

        boolean handleUp();
    }

    /**
     * Where the TI-84 editor sends what it exports: the graph of its equations.
     */
    public interface ExportTarget {
    }
}
