package casio.preferences.base;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * A settings screen whose subclass adds and sets up its preferences.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setupPreferences();
    }

    protected abstract void setupPreferences();
}
