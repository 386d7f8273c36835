/*
 * Page controller for the Y= editor. It builds one VariableDisplayView per input token of the
 * settings' graph mode inside the entry list and tracks which line is selected. The selected line
 * becomes the fragment's active display. Tokens shown on this page go to the selected line, and an
 * evaluation result moves the selection down one line.
 */
package ti84.display;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import casio.calc.engine.result.EvalResult;
import casio.calc.tokens.variable.Token;
import casio.data.structure.ExpressionList;
import casio.math.token.expression.Expression;
import casio.settings.SettingsLoader;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.VariableDisplayView;

import java.util.ArrayList;
import java.util.List;

import ti84.Ti84Commands.PageType;
import ti84.graphing.GraphMode;

/**
 * The Y= editor: one line per input of the graph mode; the arrows move between them and the keys
 * type into the selected one.
 */
public class GraphDataPage extends PageController {
    private final CalculatorFragment fragment;
    private LinearLayout list;
    private final List<VariableDisplayView> entries = new ArrayList<>();
    private GraphMode mode;
    private int selected;

    public GraphDataPage(CalculatorFragment host) {
        super(host, PageType.GRAPH_DATA_EDITOR);
        fragment = host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.entry_list);
    }

    /**
     * The lines follow the graph mode of the settings.
     */
    @Override
    public void applySettings(SettingsLoader settings) {
        GraphMode newMode = settings.load().getGraphMode();
        // Lines are rebuilt only when the mode changes, so applying the same settings keeps the
        // entries and the selection. Because mode starts as null, the first call builds the lines
        // unless the mode it reads is also null.
        if (newMode == mode) {
            return;
        }
        mode = newMode;
        list.removeAllViews();
        entries.clear();
        List<Token> inputs = mode.createInputs();
        for (int i = 0; i < inputs.size(); i++) {
            // This uses the controller's view, so onViewCreated must have run before settings are
            // applied.
            VariableDisplayView entry = new VariableDisplayView(view.getContext(), null);
            entry.setVariable(inputs.get(i), title(i));
            list.addView(entry);
            entries.add(entry);
        }
        selected = 0;
    }

    private String title(int index) {
        switch (mode) {
            case PARAMETRIC:
                // Parametric inputs come in X/Y pairs, so indexes 0, 1, 2 and 3 give X1T, Y1T, X2T
                // and Y2T. Polar gives r1, r2 and so on, and the other modes give Y1, Y2 and so
                // on.
                return (index % 2 == 0 ? "X" : "Y") + (index / 2 + 1) + "T";
            case POLAR:
                return "r" + (index + 1);
            default:
                return "Y" + (index + 1);
        }
    }

    @Override
    public void onShow() {
        // There must be at least one line, because select indexes the list directly.
        select(selected);
    }

    private void select(int index) {
        selected = index;
        fragment.setActiveDisplay(entries.get(index), view);
        entries.get(index).getCursor().setVisible(true);
    }

    @Override
    public void showExpression(ExpressionList expression) {
        entries.get(selected).showTokens(expression);
    }

    /**
     * ENTER goes on to the next line.
     */
    @Override
    public boolean insertExpression(Expression expression) {
        // Expressions that are not results are declined with false. A result only advances the
        // selection, and returns false on the last line.
        if (!(expression instanceof EvalResult)) {
            return false;
        }
        return moveDown();
    }

    @Override
    public boolean moveUp() {
        // At the first line the move stops and reports false; the same happens at the last line in
        // moveDown, so the selection never wraps.
        if (selected == 0) {
            return false;
        }
        select(selected - 1);
        return true;
    }

    @Override
    public boolean moveDown() {
        if (selected == entries.size() - 1) {
            return false;
        }
        select(selected + 1);
        return true;
    }
}
