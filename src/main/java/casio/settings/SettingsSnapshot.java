package casio.settings;

import android.content.Context;
import android.content.SharedPreferences;

import casio.core.variables.model.VariableMode;
import casio.evaluate.config.AngleUnit;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.Collections;
import java.util.Set;

/**
 * The app's settings as they were read, under the keys of its preference screen.
 */
public class SettingsSnapshot {
    private final AngleUnit angleUnit;
    private final boolean fraction;

    SettingsSnapshot(Context context, SharedPreferences preferences) {
        angleUnit = AngleUnit.valueOf(preferences.getString(context.getString(R.string.pref_key_angle_unit),
                AngleUnit.RADIAN.name()));
        fraction = preferences.getBoolean(context.getString(R.string.key_fraction), true);
    }

    public AngleUnit getAngleUnit() {
        return angleUnit;
    }

    /**
     * Exact results (fractions) rather than decimals.
     */
    public boolean isSymbolic() {
        return fraction;
    }

    public boolean isEnableFractions() {
        return fraction;
    }

    public Set<String> getVariablesToBeKept() {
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
