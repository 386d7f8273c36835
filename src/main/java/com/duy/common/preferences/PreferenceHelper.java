/*
 * Gives a preference a summary that shows its value. List preferences get the library's simple
 * provider, which shows the selected entry. Two-state preferences show On or Off, and any other
 * preference is left unchanged.
 */
package com.duy.common.preferences;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

/**
 * Shows a preference's value in its summary, and keeps it current.
 */
public class PreferenceHelper {
    public static void setup(Preference preference) {
        if (preference instanceof ListPreference) {
            preference.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
        } else if (preference instanceof TwoStatePreference) {
            final TwoStatePreference twoState = (TwoStatePreference) preference;
            twoState.setSummaryProvider(new Preference.SummaryProvider<TwoStatePreference>() {
                @Override
                public CharSequence provideSummary(TwoStatePreference p) {
                    // The text is read from the preference each time a summary is asked for, so it
                    // follows the checked state.
                    return p.isChecked() ? "On" : "Off";
                }
            });
        }
    }
}
