package ti84.display;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import casio.calc.engine.result.EvalResult;
import casio.data.structure.ExpressionList;
import casio.math.token.expression.Expression;
import casio.view.DisplayScrollView;
import casio.view.keyboard.BaseEditor;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;

import ti84.Ti84Commands.PageType;

/**
 * The home screen: each entry with its result under it, then the entry being typed.
 */
public class HomePage extends PageController {
    private final CalculatorFragment fragment;
    private LinearLayout history;
    private DisplayView display;

    public HomePage(CalculatorFragment host) {
        super(host, PageType.HOME);
        fragment = host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        history = view.findViewById(R.id.history_list);
        display = view.findViewById(R.id.display_input);
        fragment.setPrimaryDisplay(display);
    }

    @Override
    public void onShow() {
        fragment.setActiveDisplay(display, view);
        display.getCursor().setVisible(true);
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
        if (!(expression instanceof EvalResult)) {
            return false;
        }
        EvalResult result = (EvalResult) expression;
        addLine(DisplayView.text(result.getInput()), Gravity.START);
        addLine(result.toString(), Gravity.END);
        return true;
    }

    /**
     * After a result the entry line is empty until the next key.
     */
    @Override
    public void setEditable(boolean editable) {
        display.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        addLine("ERR:" + message, Gravity.END);
    }

    @Override
    public void handleClear() {
        history.removeViews(0, history.getChildCount() - 1);
    }

    public void refresh() {
        display.invalidate();
    }

    private void addLine(String text, int gravity) {
        TextView line = new TextView(view.getContext());
        line.setText(text);
        line.setGravity(gravity);
        line.setTextColor(display.getCurrentTextColor());
        line.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, display.getTextSize());
        history.addView(line, history.getChildCount() - 1, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((DisplayScrollView) view.findViewById(R.id.display_input_scroll_view)).scrollToBottom();
    }
}
