package casio.settings;

import android.content.Context;
import androidx.preference.PreferenceManager;

public class SettingsLoader {
    public static SettingsSnapshot load(Context context) {
        return new SettingsSnapshot(context, PreferenceManager.getDefaultSharedPreferences(context));
    }
}
