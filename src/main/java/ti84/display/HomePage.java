/*
 * Controller for the home page. One input DisplayView, registered as the fragment's primary
 * display, shows the entry being typed. Results and errors are added as lines above it. Showing
 * the page makes that display active with a visible cursor and clears the editor's selection mode
 * and edited variable.
 */
package ti84.display;

import android.os.Bundle;
import android.view.View;

import casio.calc.engine.result.EvalResult;
import casio.data.structure.ExpressionList;
import casio.math.token.expression.Expression;
import casio.view.keyboard.BaseEditor;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;

import ti84.Ti84Commands.PageType;

/**
 * The home screen: each entry with its result under it, then the entry being typed.
 */
public class HomePage extends PageController {
    private final CalculatorFragment fragment;
    private DisplayView display;

    public HomePage(CalculatorFragment host) {
        super(host, PageType.HOME);
        fragment = host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        display = view.findViewById(R.id.display_input);
        fragment.setPrimaryDisplay(display);
    }

    @Override
    public void onShow() {
        fragment.setActiveDisplay(display, view);
        display.getCursor().setVisible(true);
        // The editor reset is skipped when the fragment has no input manager.
        if (host.inputManager != null) {
            BaseEditor<?, ?> editor = (BaseEditor<?, ?>) host.inputManager.getBinding().getEditor();
            editor.exitSelectionMode();
            editor.setEditingVariable(null);
        }
    }

    @Override
    public void showExpression(ExpressionList expression) {
        display.showTokens(expression);
    }

    @Override
    public boolean insertExpression(Expression expression) {
        // Only evaluation results are taken; any other expression returns false.
        if (!(expression instanceof EvalResult)) {
            return false;
        }
        display.addResult((EvalResult) expression);
        return true;
    }

    /**
     * After a result the entry line is empty until the next key.
     */
    @Override
    public void setEditable(boolean editable) {
        // GONE takes the entry out of the layout, so only the history lines show until the page is
        // editable again.
        display.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        display.addError(message);
    }

    @Override
    public void handleClear() {
        // Only the history lines are removed; the entry display itself stays.
        display.clearLines();
    }

    public void refresh() {
        display.invalidate();
    }
}
