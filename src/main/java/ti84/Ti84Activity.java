/*
 * The activity that hosts the TI-84 calculator. It adds or recovers the calculator fragment in the
 * container, attaches the keypad editor to that fragment, and binds the keypad's keys. The editor
 * serves as the keyboard listener and the fragment is reported as the active one. hide(), the MODE
 * action, steps through closing the graph overlay, popping the settings fragment, and opening
 * settings. When the back stack empties, the fragment re-reads its settings.
 */
package ti84;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import casio.calculator.context.CalculatorActivity;
import casio.graph.equation.GraphEquation;
import casio.graph.view.GraphView;
import casio.settings.GraphSettings;
import casio.view.keyboard.KeyboardListener;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

import ti84.display.CalculatorFragment;
import ti84.keyboard.KeypadBinder;
import ti84.settings.SettingsFragment;
import ti84.ui.KeypadEditor;

/**
 * The TI-84 calculator: its screen (CalculatorFragment) above its keypad, the editor the keys
 * type into, and the engine.
 */
public class Ti84Activity extends CalculatorActivity {
    private final KeypadEditor editor = new KeypadEditor();
    private CalculatorFragment fragment;
    private KeypadBinder binder;
    private GraphView graphView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti84);
        // On recreation the fragment manager has already restored the fragment, so it is looked up
        // instead of being added a second time. commitNow makes the fragment present before the
        // editor attaches to it.
        if (savedInstanceState == null) {
            fragment = CalculatorFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        } else {
            fragment = (CalculatorFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        editor.attach(this, fragment);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs when settings are popped, whether by MODE or by back. An empty stack means
                // only the calculator remains, so it takes the changed settings.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    fragment.applySettings();
                }
            }
        });
        binder = new KeypadBinder(this);
        binder.bindAllKeys(findViewById(R.id.keypad));
    }

    @Override
    public Fragment getActiveFragment() {
        return fragment;
    }

    @Override
    public KeyboardListener getKeyboardListener() {
        return editor;
    }

    @Override
    public void showKeyMode(KeyMode mode, boolean alphaLock) {
        // The alpha-lock flag is ignored. Key modes reported before onCreate has bound the keypad
        // are dropped.
        if (binder != null) {
            binder.showKeyMode(mode);
        }
    }

    /**
     * The graph screen covers the calculator's screen until it is hidden.
     */
    @Override
    public void showGraph(ArrayList<GraphEquation> equations, String name) {
        // The graph view is created once and added to the container on top of the fragment,
        // covering it. Later calls reuse the same view with the new equations.
        if (graphView == null) {
            graphView = new GraphView(this, null);
            ((FrameLayout) findViewById(R.id.fragment_container)).addView(graphView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The cast requires the activity's settings to be GraphSettings.
        graphView.setEquations(equations, ((GraphSettings) getSettings()).getGraphContext());
        graphView.setVisibility(View.VISIBLE);
    }

    /**
     * MODE: closes the graph or the settings shown over the calculator's screen, or else opens the
     * settings (the mode screen). The calculator takes the settings when they close.
     */
    @Override
    public void hide() {
        FragmentManager fragments = getSupportFragmentManager();
        if (graphView != null && graphView.getVisibility() == View.VISIBLE) {
            graphView.setVisibility(View.GONE);
        } else if (fragments.getBackStackEntryCount() > 0) {
            fragments.popBackStack();
        } else {
            SettingsFragment settings = SettingsFragment.newInstance();
            fragments.beginTransaction().add(R.id.fragment_container, settings).addToBackStack(null).commit();
            // Running the pending transaction at once creates the settings view, so requireView
            // can give it a white background that is opaque over the calculator screen beneath.
            fragments.executePendingTransactions();
            settings.requireView().setBackgroundColor(Color.WHITE);
        }
    }
}
