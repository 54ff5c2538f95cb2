package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.jaldevex.file.MyApplication;

/**
 * The app's settings, in its default shared preferences (where its preference screens keep theirs). Hidden keys can
 * make two values share one key: a read of a value stored with another type gives the caller's default.
 */
public class PrefsManager {
    private static final String KEY_CLEANER_ON = "notification_cleaner_on";
    private static final String KEY_FEEDBACK_SHOWN = "feedback_prompt_shown";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FOREGROUND = "foreground_notification";
    private static final String KEY_COUNT = "result_count";
    private static final String KEY_VALUE = "temperature_unit";

    private static final PrefsManager INSTANCE = new PrefsManager();

    PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return prefs().getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        try {
            return prefs().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Writes what was applied to disk now. */
    public void commit() {
        prefs().edit().commit();
    }

    public boolean isNotificationCleanEnabled() {
        return getBoolean(KEY_CLEANER_ON, false);
    }

    public void setNotificationCleanEnabled(boolean enabled) {
        putBoolean(KEY_CLEANER_ON, enabled);
    }

    public boolean isFeedbackPromptShown() {
        return getBoolean(KEY_FEEDBACK_SHOWN, false);
    }

    public void setFeedbackPromptShown() {
        putBoolean(KEY_FEEDBACK_SHOWN, true);
    }

    public int getLaunchCount() {
        return getInt(KEY_LAUNCH_COUNT, 0);
    }

    public void increaseLaunchCount() {
        putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1);
    }

    /** Whether the keep-alive service shows its persistent notification. */
    public boolean isForegroundEnabled() {
        return getBoolean(KEY_FOREGROUND, true);
    }

    public int getCount() {
        return getInt(KEY_COUNT, 0);
    }

    public void increaseCount() {
        putInt(KEY_COUNT, getCount() + 1);
    }

    /** The temperature unit chosen on the settings screen. */
    public String getValue() {
        return getString(KEY_VALUE, "");
    }
}
