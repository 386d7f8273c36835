/*
 * Hosts the calculator's pages (home, graph data editor and matrix editor) in a ViewFlipper and
 * routes input and key events to the controller of the page on screen. onViewCreated builds the
 * three controllers in a map keyed by PageType, gives each one its child view, shows HOME and
 * applies settings. showPage hides the old controller, flips to the child whose id matches the
 * page's view id, then shows the new controller. Two displays are tracked: the active one gets
 * cursor, zoom and gestures and retargets the keypad editor, and the primary one receives inserted
 * expressions and values that the current page declines. Lifecycle, settings and saved-state calls
 * are forwarded to the controllers.
 */
package ti84.display;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import casio.math.token.expression.Expression;
import casio.input.InputManager;
import casio.math.core.values.Value;
import casio.data.structure.Matrix;
import casio.settings.SettingsLoader;
import casio.view.DisplayScrollView;
import casio.view.display.ExpressionDisplay;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;
import com.tool.calculator.casio.fx991.es.plus.view.display.VariableDisplayView;

import java.util.HashMap;
import java.util.Map;

import ti84.Ti84Commands.PageHost;
import ti84.Ti84Commands.PageType;
import ti84.ui.KeypadEditor;

/**
 * Fragment that hosts its pages in a view flipper,
 * so more screens can be added to expand the functions.
 */
public class CalculatorFragment extends BaseFragment implements PageHost {
    /**
     * switches between the page views
     */
    private ViewFlipper viewFlipper;
    // current page
    private PageType currentPage;
    /**
     * page controllers by page type
     */
    private HashMap<PageType, PageController> pages = new HashMap<>();
    /**
     * current active display view in this screen
     */
    private DisplayView activeDisplay;
    /**
     * display that receives inserted expressions and values
     */
    private DisplayView primaryDisplay;

    /**
     * The fragment is given an empty arguments Bundle, so callers pass nothing through it.
     */
    public static CalculatorFragment newInstance() {
        Bundle args = new Bundle();
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * <p>Disables the cursor of the provided display unless it is the focused display</p>
     * @param view the view to disable the cursor for
     */
    private void deactivateDisplay(final DisplayView view) {
        // getFocusedDisplay returns the active display, so a view that is both primary and active
        // keeps its cursor. Any other view loses its cursor and instead gets the click listener,
        // so tapping it can be handled.
        if (view != getFocusedDisplay()) {
            view.getCursor().setVisible(false);
            view.setCursorEnable(false);
            view.setOnClickListener(displayClickListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.rolfcqpv_dnmlggoqegvcqqtpry_vnpuhchblmrmhfnga_itpkrao, container, false);
    }

    /**
     * refreshes the home page if it is shown
     */
    @Override
    public void refreshHomePage() {
        // The refresh happens only while HOME is shown and its controller is a HomePage; otherwise
        // the call does nothing.
        if (currentPage == PageType.HOME) {
            PageController controller = pages.get(PageType.HOME);
            if (controller instanceof HomePage) {
                ((HomePage) controller).refresh();
            }
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The flipper must be found before showPage runs, because showPage returns early while it
        // is null.
        this.viewFlipper = v.findViewById(R.id.view_flipper);
        this.pages.put(PageType.HOME, new HomePage(this));
        this.pages.put(PageType.GRAPH_DATA_EDITOR, new GraphDataPage(this));
        this.pages.put(PageType.MATRIX_EDITOR, new MatrixPage(this));
        for (Map.Entry<PageType, PageController> entry : this.pages.entrySet()) {
            // Each controller receives the view found by its PageType's view id; if the layout
            // lacks that id, the controller receives null.
            entry.getValue().onViewCreated(v.findViewById(entry.getKey().getViewId()), savedInstanceState);
        }

        // currentPage is still null here, so the same-page check passes. pages.get(null) returns
        // null from a HashMap, so no onHide is called before HOME is shown.
        showPage(PageType.HOME);
        // Settings are applied after the map is filled, so all three controllers receive them.
        this.applySettings();
    }

    @Override
    public void setExpression(final Expression expression) {
        DisplayView display = this.getActiveDisplay();
        if (display != null) {
            // The comparison is by reference: if the same Expression object is already shown, the
            // display is only redrawn. A VariableDisplayView takes the expression through setValue
            // rather than setExpression.
            if (display.getExpression() != expression) {
                if (display instanceof VariableDisplayView)
                    ((VariableDisplayView) display).setValue(expression);
                else
                    display.setExpression(expression);
            } else
                display.postInvalidate();
        }
    }

    @Override
    public void setMatrixExpression(Matrix matrixExpression) {
        // The matrix page is shown first, so its onShow runs before setMatrix. The cast relies on
        // MATRIX_EDITOR being mapped to a MatrixPage in onViewCreated.
        this.showPage(PageType.MATRIX_EDITOR);
        MatrixPage page = (MatrixPage) this.pages.get(PageType.MATRIX_EDITOR);
        if (page != null) {
            page.setMatrix(matrixExpression);
        }
    }

    /**
     * Sets the primary display.
     * @param view the view to set as primary
     */
    public void setPrimaryDisplay(final DisplayView view) {
        this.primaryDisplay = view;
        if (this.primaryDisplay != null) {
            // A display set as primary loses its cursor unless it is also the active display.
            this.deactivateDisplay(this.primaryDisplay);
        }
    }

    /**
     * <p>Sets the active display. This also enables its cursor, zoom and gestures,
     * and points the keypad editor at its variable.</p>
     * @param view the view to set as active
     * @param page the page this view is inside
     */
    public void setActiveDisplay(final DisplayView view, View page) {
        if (this.activeDisplay != null) {
            // The previous display loses only its cursor; its zoom and gesture settings are left
            // as they were.
            this.activeDisplay.setCursorEnable(false);
        }

        this.activeDisplay = view;
        if (this.activeDisplay != null) {
            this.activeDisplay.setZoomEnable(true);
            this.activeDisplay.setEnableGestureDetector(true);
            this.activeDisplay.setCursorEnable(true);

            if (page != null) {
                // The scroll view is searched for inside the given page, and it is attached only
                // when it is a DisplayScrollView.
                View v = page.findViewById(R.id.display_input_scroll_view);
                if (v instanceof DisplayScrollView) {
                    this.activeDisplay.setScrollView((DisplayScrollView) v);
                }
            }
        }

        // The keypad editor is retargeted only for variable displays. The cast expects the
        // binding's editor to be a KeypadEditor, and the variable's name becomes the one being
        // edited.
        if (this.inputManager != null && view instanceof VariableDisplayView) {
            InputManager.Binding controller = this.inputManager.getBinding();
            if (controller != null && controller.getEditor() != null) {
                KeypadEditor editor = (KeypadEditor) controller.getEditor();
                editor.setEditingVariable(((VariableDisplayView) view).getVariable().getName());
            }
        }
    }

    /* -- page implementation -- */

    /**
     * Shows the given page.
     * @param pageType the page to show
     */
    @Override
    public void showPage(final PageType pageType) {
        // Before the view exists the call is a no-op and currentPage stays unchanged. Requesting
        // the page already shown skips repeating onHide and onShow.
        if (this.viewFlipper == null) {
            return;
        } else if (this.currentPage == pageType) {
            return;
        }

        // The outgoing page's controller is hidden before currentPage changes.
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null) {
            controller.onHide();
        }

        this.currentPage = pageType;
        // This does a linear search of the flipper's children by id. If none matches, the flipper
        // keeps its previous child while currentPage still records the new type.
        for (int i = 0; i < this.viewFlipper.getChildCount(); i++) {
            View child = this.viewFlipper.getChildAt(i);
            if (child.getId() == pageType.getViewId()) {
                this.viewFlipper.setDisplayedChild(i);
                break;
            }
        }

        controller = this.pages.get(pageType);
        if (controller != null) {
            controller.onShow();
        }
    }

    /* -- display accessors -- */

    /**
     * @return the current view used for input and output
     */
    public DisplayView getActiveDisplay() {
        return this.activeDisplay;
    }

    /* -- display accessors -- */

    /**
     * @return the primary view
     */
    public DisplayView getPrimaryDisplay() {
        return this.primaryDisplay;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Events are forwarded only once a page has been shown; before onViewCreated, currentPage
        // is null and nothing is called.
        if (this.currentPage != null) {
            PageController controller = this.pages.get(this.currentPage);
            controller.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.currentPage != null) {
            PageController controller = this.pages.get(this.currentPage);
            controller.onPause();
        }
    }

    public SettingsLoader getSettings() {
        return this.settings;
    }

    /* -- functional hosting -- */

    @Override
    public void insertExpression(Expression expression) {
        // The current page gets the first chance to take the expression. If it returns false or
        // there is no controller, the primary display receives it.
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null && controller.insertExpression(expression)) {
            // the page handled it
        } else {
            ExpressionDisplay display = this.getPrimaryDisplay();
            if (display != null) {
                if (display instanceof VariableDisplayView)
                    ((VariableDisplayView) display).setValue(expression);
                else
                    display.setExpression(expression);
            }
        }
    }

    @Override
    public void insertValue(Value value) {
        // The same fallback as insertExpression; a non-variable primary display gets the value
        // converted to an expression using the current settings.
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null && controller.insertValue(value)) {
            // the page handled it
        } else {
            ExpressionDisplay display = this.getPrimaryDisplay();
            if (display != null) {
                if (display instanceof VariableDisplayView)
                    ((VariableDisplayView) display).setValue(value);
                else
                    display.setExpression(value.toExpression(this.settings));
            }
        }
    }

    @Override
    public boolean handleBack() {
        // The result is false when no controller is mapped to the current page, so the caller can
        // take its own back action.
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null) {
            return controller.handleBack();
        }

        return false;
    }

    /* -- state management -- */
    @Override
    public void applySettings() {
        super.applySettings();

        // Every controller receives the same settings object, after the base class has applied its
        // own part.
        for (PageController controller : this.pages.values()) {
            controller.applySettings(this.settings);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // All controllers write into one shared Bundle, so the keys they use must not collide.
        for (PageController controller : this.pages.values()) {
            controller.onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    public ExpressionDisplay getFocusedDisplay() {
        return this.activeDisplay;
    }

    /**
     * @return the current page
     */
    @Override
    public PageType getPageType() {
        return this.currentPage;
    }

    /**
     * Unlike the other handlers, clearing reports no result, and it does nothing without a
     * controller.
     */
    @Override
    public void handleClear() {
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null) {
            controller.handleClear();
        }
    }

    @Override
    public boolean handleDelete() {
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null) {
            return controller.handleDelete();
        }
        return false;
    }

    @Override
    public boolean handleEnter() {
        // Enter, delete and up each return the controller's answer, or false when no page
        // controller exists.
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null) {
            return controller.handleEnter();
        }
        return false;
    }

    @Override
    public boolean handleUp() {
        PageController controller = this.pages.get(this.currentPage);
        if (controller != null) {
            return controller.handleUp();
        }
        return false;
    }
}
