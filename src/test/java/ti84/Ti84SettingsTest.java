/*
 * Robolectric test that the MODE key opens the settings fragment in the fragment container.
 * Changes made there then apply once MODE is pressed again: the angle unit changes sin results,
 * and the graph mode changes the Y= editor. The test also opens the angle-unit note and checks
 * that its dialog closes after idle time.
 */
package ti84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.tool.calculator.casio.fx991.es.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ti84.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class Ti84SettingsTest {
    @Test
    public void modeOpensSettingsWhoseChangesApply() {
        AppCompatActivity activity = Robolectric.buildActivity(Ti84Activity.class).setup().get();
        Screen screen = new Screen(activity).press("btn_ti84_mode");
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        ListPreference angle = settings.findPreference(activity.getString(R.string.pref_key_angle_unit));
        assertEquals("Radian", angle.getSummary().toString());
        // As the list's dialog does when Degree is picked.
        assertTrue(angle.callChangeListener("DEGREE"));
        angle.setValue("DEGREE");
        assertEquals("Degree", angle.getSummary().toString());
        ListPreference mode = settings.findPreference(activity.getString(R.string.pref_key_ti84_graph_mode));
        mode.setValue("POLAR");

        Preference note = settings.findPreference("ti84_angle_unit_note");
        note.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // After ten idle seconds with no input, the note's dialog must already be closed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertTrue(!dialog.isShowing());

        screen.press("btn_ti84_mode", "btn_sin", "btn_three", "btn_zero", "btn_equals");
        List<String> home = screen.lines("home_page");
        // With degrees set, sin 30 is the exact 1/2.
        assertEquals("1/2", home.get(home.size() - 1));
        screen.press("btn_graph_entries");
        // The POLAR graph mode shows the first entry as r1=.
        assertEquals("r1=▏", screen.lines("graph_data_page").get(0));
    }
}
