package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldevex.file.MyApplication;

/** The reminder switches of the settings screen, on unless turned off, kept in a settings file of their own. */
public final class SettingsManager {
    private static final String FILE = "reminder_settings";

    private SettingsManager() {
    }

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static Boolean load(String key) {
        return prefs().getBoolean(key, true);
    }

    public static void save(String key, Boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
