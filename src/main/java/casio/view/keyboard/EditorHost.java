package casio.view.keyboard;

import casio.calc.engine.result.EvalResult;
import casio.data.structure.ExpressionList;

/**
 * The screen an editor writes to: its entry with the cursor, its results and its messages.
 */
public interface EditorHost {
    void showExpression(ExpressionList expression);

    int getCursorPosition();

    void setCursorPosition(int position);

    void resetCursor();

    void setEditable(boolean editable);

    void setResult(EvalResult result);

    void showError(String message);

    boolean handleBack();

    void handleClear();
}
