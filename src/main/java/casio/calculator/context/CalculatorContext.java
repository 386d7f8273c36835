package casio.calculator.context;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import casio.calc.engine.task.Evaluator;
import casio.data.structure.ExpressionList;
import casio.evaluate.config.EvaluateConfig;
import casio.graph.equation.GraphEquation;
import casio.settings.SettingsSnapshot;
import casio.view.keyboard.KeyboardListener;
import casio.widget.key.KeyMode;

import java.util.ArrayList;

/**
 * What the activity hosting a calculator offers its editor, keys and menus.
 */
public interface CalculatorContext {
    AppCompatActivity getActivity();

    Context getAppContext();

    Context getContext();

    String[] getStringArray(int id);

    /**
     * The calculator's settings as they are now.
     */
    SettingsSnapshot getSettings();

    SettingsSnapshot getCalculator();

    Fragment getActiveFragment();

    KeyboardListener getKeyboardListener();

    /**
     * Shows on the keys which modifier is on.
     */
    void showKeyMode(KeyMode mode, boolean alphaLock);

    void evaluate(ExpressionList expression, Evaluator.Callback callback, EvaluateConfig config);

    void showDialog(DialogFragment dialog);

    void showGraph(ArrayList<GraphEquation> equations, String name);

    /**
     * Closes the screen shown over the calculator; the TI-84 opens its settings when there is
     * none.
     */
    void hide();

    void finish();
}
