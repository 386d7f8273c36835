/*
 * Runs the Casio calculator screen and forwards key input to whichever editor is active. The field
 * current holds that editor, and getKeyboardListener hands it out. setBaseMode swaps it and
 * rebinds the keypad to the matching keyboard, so every later key press goes to the new editor.
 * Results and errors are added as lines to one DisplayView, and the cursor methods read and move
 * that view's cursor.
 */
package casio.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import casio.app.engine.basen.Calculator;
import casio.app.keyboard.layout.basen.BitLengthKeyboard;
import casio.calc.engine.result.EvalResult;
import casio.calculator.context.CalculatorActivity;
import casio.calculator.editor.CasioEditor;
import casio.data.structure.ExpressionList;
import casio.graph.equation.GraphEquation;
import casio.keyboard.layout.CalcKeyboardPage;
import casio.view.DisplayScrollView;
import casio.view.keyboard.BaseEditor;
import casio.view.keyboard.KeyboardListener;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayView;

import java.util.ArrayList;

/**
 * The Casio calculator: its display (each entry with its result, then the entry being typed)
 * above its keypad, bound by CalcKeyboardPage to the Casio editor, or in base-N mode by
 * BitLengthKeyboard to the base-N editor.
 */
public class CasioActivity extends CalculatorActivity implements CasioHost {
    private final CasioEditor editor = new CasioEditor();
    private final Calculator baseN = new Calculator();
    /**
     * Starts as the Casio editor, matching the keypad bound in onCreate.
     */
    private BaseEditor<CasioHost, Object> current = editor;
    private CalcKeyboardPage keyboard;
    private BitLengthKeyboard baseKeyboard;
    private DisplayView display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the views come back null.
        setContentView(R.layout.activity_casio);
        display = findViewById(R.id.display_input);
        display.setCursorEnable(true);
        display.setScrollView((DisplayScrollView) findViewById(R.id.display_input_scroll_view));
        // Both editors get this activity as host and context now, though only the Casio one
        // receives keys until base-N mode is turned on.
        editor.attach(this, this);
        baseN.attach(this, this);
        keyboard = new CalcKeyboardPage(this);
        baseKeyboard = new BitLengthKeyboard(this);
        keyboard.bind(findViewById(R.id.keypad));
    }

    /**
     * Base-N: the keys take the base-N labels and commands, and type into the base-N editor.
     */
    @Override
    public void setBaseMode(boolean on) {
        current = on ? baseN : editor;
        if (on) {
            baseKeyboard.bind(findViewById(R.id.keypad));
        } else {
            keyboard.bind(findViewById(R.id.keypad));
        }
        // The variable being edited is cleared on the newly active editor at each switch.
        current.setEditingVariable(null);
        setTitle(on ? "fx-991 BASE-N" : "fx-991");
    }

    @Override
    public Fragment getActiveFragment() {
        return null;
    }

    @Override
    public KeyboardListener getKeyboardListener() {
        return current;
    }

    @Override
    public void showKeyMode(KeyMode mode, boolean alphaLock) {
        // The alphaLock flag is not passed on; only the mode reaches the keyboard in use.
        if (current == baseN) {
            baseKeyboard.showKeyMode(mode);
        } else {
            keyboard.showKeyMode(mode);
        }
    }

    /**
     * The Casio calculator draws no graphs.
     */
    @Override
    public void showGraph(ArrayList<GraphEquation> equations, String name) {
        Toast.makeText(this, "No graphs here", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hide() {
        // Pops the top entry of the fragment back stack, if there is one, closing a screen opened
        // over the calculator.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showExpression(ExpressionList expression) {
        display.setVisibility(View.VISIBLE);
        display.showTokens(expression);
    }

    @Override
    public int getCursorPosition() {
        return display.getCursor().getPosition();
    }

    @Override
    public void setCursorPosition(int position) {
        display.getCursor().setPosition(position);
    }

    @Override
    public void resetCursor() {
        setCursorPosition(0);
    }

    @Override
    public void setEditable(boolean editable) {
        display.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResult(EvalResult result) {
        display.addResult(result);
        // The entry view is hidden after a result until showExpression makes it visible again.
        setEditable(false);
    }

    @Override
    public void showError(String message) {
        display.addError(message);
    }

    @Override
    public boolean handleBack() {
        // Returning false leaves the back press unhandled here.
        return false;
    }

    @Override
    public void handleClear() {
        display.clearLines();
    }

}
