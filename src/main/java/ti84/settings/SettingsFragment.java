/*
 * Builds the TI-84 settings screen from an XML preference resource and passes four of its
 * preferences to PreferenceHelper.setup.
 */
package ti84.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import casio.dialogs.base.AutoDismissDialog;
import casio.preferences.base.BasePreferenceFragment;

import com.duy.common.preferences.PreferenceHelper;
import com.tool.calculator.casio.fx991.es.plus.R;

public class SettingsFragment extends BasePreferenceFragment {
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected void setupPreferences() {
        addPreferencesFromResource(R.xml.nhmlzqkxtdyyle_sokguawsdkabtpalwnraautonmsblehulwildr);

        PreferenceHelper.setup(findPreference(getString(R.string.pref_key_angle_unit)));
        PreferenceHelper.setup(findPreference(getString(R.string.pref_key_ti84_graph_mode)));
        PreferenceHelper.setup(findPreference(getString(R.string.key_fraction)));
        PreferenceHelper.setup(findPreference(getString(R.string.key_def_output_complex)));

        Preference angleUnitNote = findPreference("ti84_angle_unit_note");
        // The note preference is optional, and if the XML lacks it, no click listener is set.
        if (angleUnitNote != null) {
            angleUnitNote.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // The dialog needs an AppCompatActivity, so when the fragment is detached or
                    // hosted by another kind of activity, the click shows nothing.
                    if (getActivity() instanceof AppCompatActivity) {
                        new AutoDismissDialog((AppCompatActivity) getActivity()).show(
                                preference.getTitle(),
                                preference.getSummary()
                        );
                    }
                    // Returning false leaves the click unhandled, so any default action the
                    // preference defines still runs after the dialog opens.
                    return false;
                }
            });
        }
    }
}
