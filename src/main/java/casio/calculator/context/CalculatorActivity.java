/*
 * Base activity for the calculators. Its onCreate starts the added engine functions once per
 * process. The other methods give the editor this activity as its context, along with the app's
 * resources and settings, and pass evaluation on to Evaluator.
 */
package casio.calculator.context;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import casio.calc.engine.task.Evaluator;
import casio.data.structure.ExpressionList;
import casio.evaluate.config.EvaluateConfig;
import casio.settings.SettingsLoader;
import casio.settings.SettingsSnapshot;
import casio.symja.ids.SymjaFunctions;

import ti84.d.a.math.MathFunctions;

/**
 * A calculator's activity: it starts the engine with the added functions, and offers its editor
 * the app's resources, settings and evaluation.
 */
public abstract class CalculatorActivity extends AppCompatActivity implements CalculatorContext {
    /**
     * Shared by every instance, and read and written only while holding the class lock.
     */
    private static boolean engineStarted;

    /**
     * The added functions are defined once; the engine keeps them for every later activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (CalculatorActivity.class) {
            if (!engineStarted) {
                MathFunctions.initialize();
                SymjaFunctions.initialize();
                engineStarted = true;
            }
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    @Override
    public SettingsSnapshot getSettings() {
        // Goes through SettingsLoader on each call rather than keeping a copy in this activity.
        return SettingsLoader.load(this);
    }

    @Override
    public SettingsSnapshot getCalculator() {
        // Gives the same kind of snapshot as getSettings, by calling it.
        return getSettings();
    }

    @Override
    public void evaluate(ExpressionList expression, Evaluator.Callback callback, EvaluateConfig config) {
        // Hands the work to Evaluator, which reports back through the callback.
        Evaluator.evaluate(expression, callback, config);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        // The dialog's simple class name serves as its fragment tag.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }
}
