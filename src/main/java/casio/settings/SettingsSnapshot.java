/*
 * Reads the preferences once, in the constructor, into final fields, so a snapshot keeps the
 * values it had when it was built; SettingsLoader makes a new one on each load. Several getters
 * return fixed values without reading any preference. Enum settings are stored as constant names
 * and turned back into constants with valueOf.
 */
package casio.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import casio.core.variables.model.VariableMode;
import casio.evaluate.config.AngleUnit;
import casio.graph.equation.GraphEquation;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.Collections;
import java.util.Set;

import ti84.graphing.GraphMode;

/**
 * The app's settings as they were read, under the keys of its preference screen.
 */
public class SettingsSnapshot {
    /**
     * The colours of the graphs, by their index.
     */
    private static final int[] COLORS = {Color.BLUE, Color.RED, Color.rgb(0, 140, 0), Color.MAGENTA,
            Color.rgb(0, 150, 150), Color.rgb(200, 120, 0), Color.BLACK};

    /**
     * The Casio keypad's settings: the divide key's symbol, and whether CLEAR clears all.
     */
    public static final String KEY_DIVISION_SYMBOL = "division_symbol", KEY_CLEAR_ALL = "clear_all";

    private final AngleUnit angleUnit;
    private final String divisionSymbol;
    private final boolean clearAll;
    private final boolean fraction;
    private final GraphMode graphMode;

    SettingsSnapshot(Context context, SharedPreferences preferences) {
        // A missing key falls back to RADIAN. A stored name that matches no AngleUnit constant
        // exactly makes valueOf throw IllegalArgumentException.
        angleUnit = AngleUnit.valueOf(preferences.getString(context.getString(R.string.pref_key_angle_unit),
                AngleUnit.RADIAN.name()));
        // This one preference drives both isSymbolic and isEnableFractions, and it defaults to
        // true.
        fraction = preferences.getBoolean(context.getString(R.string.key_fraction), true);
        divisionSymbol = preferences.getString(KEY_DIVISION_SYMBOL, "÷");
        clearAll = preferences.getBoolean(KEY_CLEAR_ALL, false);
        // The same rule as the angle unit applies: a missing key gives FUNCTION and an unknown
        // name throws.
        graphMode = GraphMode.valueOf(preferences.getString(context.getString(R.string.pref_key_ti84_graph_mode),
                GraphMode.FUNCTION.name()));
    }

    public String getDivisionSymbol() {
        return divisionSymbol;
    }

    public boolean isClearAllEnabled() {
        return clearAll;
    }

    public GraphMode getGraphMode() {
        return graphMode;
    }

    /**
     * Templates (fractions, matrices) close their brackets themselves.
     */
    public boolean isExtendedInput() {
        return true;
    }

    public int getColor(GraphMode mode, int index) {
        // The colour index wraps around the seven colours, so index 8 gets COLORS[1], red; the
        // mode is not consulted.
        return COLORS[index % COLORS.length];
    }

    public GraphEquation.Style getStyle(GraphMode mode, int index) {
        // Every equation gets the plain line style, whatever its mode and index.
        return GraphEquation.Style.LINE;
    }

    public AngleUnit getAngleUnit() {
        return angleUnit;
    }

    /**
     * Exact results (fractions) rather than decimals.
     */
    public boolean isSymbolic() {
        // This returns the same field as isEnableFractions, so the two can never differ.
        return fraction;
    }

    public boolean isEnableFractions() {
        return fraction;
    }

    public Set<String> getVariablesToBeKept() {
        // An empty, unmodifiable set, so no variable is listed as kept.
        return Collections.emptySet();
    }

    public VariableMode getVariableMode() {
        return VariableMode.SINGLE_VAR;
    }

    public boolean isAutoSimplify() {
        return true;
    }

    public boolean isUseCache() {
        return true;
    }

    public boolean isEnableTrace() {
        return true;
    }

    public boolean isEnablePrecise() {
        return true;
    }

    public int getRoundMode() {
        return 1;
    }

    public boolean isKeepZeros() {
        return false;
    }

    public int getMaxIterations() {
        return 100;
    }
}
