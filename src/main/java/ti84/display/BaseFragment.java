/*
 * Abstract base for the TI-84 screen fragment. It builds its settings and input manager on attach
 * and keeps one PageController per page type, which subclasses register. Most page-host calls are
 * forwarded to the controller of the page that getPageType currently reports; they do nothing or
 * return false when none is registered. Cursor calls go to the focused display, which must be a
 * DisplayView.
 */
package ti84.display;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.matrix.MatrixToken;
import casio.calculator.context.CalculatorContext;
import casio.data.structure.ExpressionList;
import casio.input.InputManager;
import casio.settings.SettingsLoader;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;

import java.util.HashMap;
import java.util.Map;

import ti84.Ti84Commands.PageHost;
import ti84.Ti84Commands.PageType;

/**
 * The TI-84 screen's fragment: its settings, the editor its keys type into, and the page host
 * members that work on the focused display and the page shown.
 */
public abstract class BaseFragment extends Fragment implements PageHost {
    protected SettingsLoader settings;
    protected InputManager inputManager;
    /**
     * A tap on a display that is not being edited focuses it.
     */
    protected final View.OnClickListener displayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.requestFocus();
        }
    };
    private final Map<PageType, PageController> controllers = new HashMap<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        settings = new SettingsLoader(context);
        // The input manager is created only when the host implements CalculatorContext; otherwise
        // it stays null.
        if (context instanceof CalculatorContext) {
            inputManager = new InputManager(((CalculatorContext) context).getKeyboardListener());
        }
    }

    /**
     * Registering the same type again replaces the earlier controller.
     */
    void register(PageType type, PageController controller) {
        controllers.put(type, controller);
    }

    /**
     * The controller is looked up on each call, so switching pages redirects every forwarded call
     * with no extra state to update.
     */
    private PageController current() {
        return controllers.get(getPageType());
    }

    public void applySettings() {
        // This only replaces the loader. The fragment must be attached, because requireContext
        // throws otherwise.
        settings = new SettingsLoader(requireContext());
    }

    /**
     * The cast throws if the focused display is any other kind of ExpressionDisplay.
     */
    private DisplayView focused() {
        return (DisplayView) getFocusedDisplay();
    }

    @Override
    public void showExpression(ExpressionList expression) {
        PageController controller = current();
        if (controller != null) {
            controller.showExpression(expression);
        }
    }

    @Override
    public int getCursorPosition() {
        // With no focused display the position reads as 0.
        return focused() == null ? 0 : focused().getCursor().getPosition();
    }

    @Override
    public void setCursorPosition(int position) {
        // The position is stored without re-rendering, because Cursor.setPosition does not render.
        if (focused() != null) {
            focused().getCursor().setPosition(position);
        }
    }

    @Override
    public void resetCursor() {
        setCursorPosition(0);
    }

    @Override
    public void setEditable(boolean editable) {
        if (current() != null) {
            current().setEditable(editable);
        }
    }

    @Override
    public void setResult(EvalResult result) {
        // Results go through insertExpression, which subclasses define; each page decides what an
        // EvalResult does there.
        insertExpression(result);
    }

    @Override
    public void showError(String message) {
        PageController controller = current();
        if (controller != null) {
            controller.showError(message);
        }
    }

    /**
     * The matrix editor goes back to its selected cell after an evaluation or an emptied entry.
     */
    @Override
    public void returnToPrevious() {
        // Running onShow again puts the matrix editor back on its current cell and loads that cell
        // into the editor.
        if (getPageType() == PageType.MATRIX_EDITOR) {
            current().onShow();
        }
    }

    @Override
    public void refresh() {
        // This refreshes the home page whatever page is shown.
        refreshHomePage();
    }

    @Override
    public void hideProgress() {
        // Does nothing before the view exists or when the layout has no progress bar.
        View progress = getView() == null ? null : getView().findViewById(R.id.progress_bar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean moveLeft() {
        // Returns false when no controller is registered for the current page; otherwise it
        // returns the controller's own answer.
        return current() != null && current().moveLeft();
    }

    @Override
    public boolean moveRight() {
        return current() != null && current().moveRight();
    }

    @Override
    public boolean moveUp() {
        return current() != null && current().moveUp();
    }

    @Override
    public boolean moveDown() {
        return current() != null && current().moveDown();
    }

    @Override
    public void openMatrix(MatrixToken matrix) {
        // Only the token's Matrix is passed on, to setMatrixExpression, which subclasses define.
        setMatrixExpression(matrix.getMatrix());
    }
}
