/*
 * Robolectric tests of how EvaluateConfig reads saved preferences and how its copies behave. One
 * test checks the defaults and then the values after two settings are saved. The other checks that
 * copies made with copy() and with the copy constructor keep their own set of kept variables.
 */
package casio.evaluate.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.tool.calculator.casio.fx991.es.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluateConfigTest {
    @Test
    public void fromContextReadsSavedSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // With no saved settings, the config is radian and symbolic.
        EvaluateConfig defaults = EvaluateConfig.fromContext(context);
        assertEquals(AngleUnit.RADIAN, defaults.getAngleUnit());
        assertEquals(CalculateType.SYMBOLIC, defaults.getCalculateType());

        // Turning the fraction setting off switches the calculate type to DECIMAL and disables
        // fractions. commit stores both values before fromContext reads them again.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), "DEGREE")
                .putBoolean(context.getString(R.string.key_fraction), false)
                .commit();
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        assertEquals(AngleUnit.DEGREE, config.getAngleUnit());
        assertEquals(CalculateType.DECIMAL, config.getCalculateType());
        assertFalse(config.isEnableFractions());
        assertEquals(EvaluateConfig.EngineType.SYMJA, config.getEngine());
        assertFalse(config.isVerbose());
    }

    @Test
    public void copiesOwnTheirVariableSets() {
        EvaluateConfig config = EvaluateConfig.create().withVariables("a");
        EvaluateConfig copied = config.copy();
        EvaluateConfig deep = new EvaluateConfig(config);
        // The original gains b after both copies exist, so either copy seeing b would mean they
        // share one set with it.
        config.withVariables("b");
        assertTrue(copied.isVariableKept("a"));
        assertFalse(copied.isVariableKept("b"));
        assertTrue(deep.isVariableKept("a"));
        assertFalse(deep.isVariableKept("b"));
        // copyOf accepts null and returns a config with the default radian unit.
        assertEquals(AngleUnit.RADIAN, EvaluateConfig.copyOf(null).getAngleUnit());
    }
}
