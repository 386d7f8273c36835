/*
 * Robolectric tests of the Casio activity. Each one first saves a preference, then builds the
 * activity so that it starts with that setting. They check results through the last history line:
 * exact and DMS output under degrees, key labels and shifted functions, store and recall, the
 * empty-entry message and the argument order of logab.
 */
package casio.calculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import casio.settings.SettingsSnapshot;
import casio.widget.key.CommandKeyView;
import casio.widget.key.KeyMode;

import com.tool.calculator.casio.fx991.es.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ti84.Screen;

@RunWith(RobolectricTestRunner.class)
public class CasioActivityTest {
    /**
     * commit writes the value before buildActivity runs, so the activity reads the setting while
     * it starts.
     */
    private Screen start(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, value).commit();
        Activity activity = Robolectric.buildActivity(CasioActivity.class).setup().get();
        return new Screen(activity);
    }

    /**
     * The last line is the newest result, or the unfinished entry with its cursor mark when equals
     * has not been pressed.
     */
    private static String last(Screen screen) {
        List<String> lines = screen.lines("history_list");
        return lines.get(lines.size() - 1);
    }

    @Test
    public void keysEvaluateAndConvertToDms() {
        // In degrees, sin 30 comes out exact as 1/2. For 12.51 to DMS, 0.51° is 30.6' and 0.6' is
        // 36", which gives 12°30'36".
        Screen screen = start(RuntimeEnvironment.getApplication().getString(R.string.pref_key_angle_unit), "DEGREE");
        screen.press("btn_two", "btn_add", "btn_three", "btn_equals");
        assertEquals("5", last(screen));
        screen.press("btn_sin", "btn_three", "btn_zero", "btn_closed_parentheses", "btn_equals");
        assertEquals("1/2", last(screen));
        screen.press("btn_one", "btn_two", "btn_decimal_separator", "btn_five", "btn_one", "btn_equals", "btn_degree");
        assertEquals("12°30'36\"", last(screen));
    }

    @Test
    public void modifiersRunTheLabelOfTheirMode() {
        // The division-symbol setting changes the label drawn on the divide key.
        Screen screen = start(SettingsSnapshot.KEY_DIVISION_SYMBOL, "/");
        assertEquals("/", ((CommandKeyView) screen.view("btn_divied")).getLabel(KeyMode.NORMAL).toString());
        screen.press("btn_shift", "btn_sin", "btn_one", "btn_closed_parentheses");
        // Without equals the line is still the entry, shown with its cursor mark.
        assertEquals("sin⁻¹(1)▏", last(screen));
        // STO A, then A × 2; RCL A puts A's value.
        screen.press("btn_equals", "btn_rcl", "btn_neg", "btn_alpha", "btn_neg", "btn_multiply", "btn_two",
                "btn_equals");
        // sin⁻¹(1) evaluates to Pi/2 and is stored, so doubling the stored value gives Pi. The
        // recall then puts Pi/2 back into the entry.
        assertEquals("Pi", last(screen));
        screen.press("btn_shift", "btn_rcl", "btn_neg");
        assertEquals("Pi/2▏", last(screen));
    }

    @Test
    public void emptyEntryShowsTheMessage() {
        // Saving an unrelated key leaves every setting the activity reads at its default.
        Screen screen = start("unused", "");
        screen.press("btn_equals");
        assertEquals("ERR:Empty expression", screen.lines("history_list").get(0));
    }

    @Test
    public void logABTakesTheBaseFirst() {
        Screen screen = start("unused", "");
        // The base comes first and SHIFT ) separates the arguments, so log base 2 of 8 gives 3.
        screen.press("btn_log10", "btn_two", "btn_shift", "btn_closed_parentheses", "btn_eight",
                "btn_closed_parentheses", "btn_equals");
        assertEquals("3", last(screen));
    }
}
