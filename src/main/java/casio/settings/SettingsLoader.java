package casio.settings;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Reads the app's settings; an instance reads them again each time it is asked.
 */
public class SettingsLoader {
    private final Context context;

    public SettingsLoader(Context context) {
        this.context = context;
    }

    public static SettingsSnapshot load(Context context) {
        return new GraphSettings(context, PreferenceManager.getDefaultSharedPreferences(context));
    }

    public SettingsSnapshot load() {
        return load(context);
    }
}
