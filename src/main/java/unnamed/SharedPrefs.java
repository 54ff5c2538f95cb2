package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad-revenue tracker's own preferences. A key that holds a value of another type answers the caller's default.
 */
public class SharedPrefs {

    private static final SharedPrefs INSTANCE = new SharedPrefs();
    private SharedPreferences prefs;

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("ad_revenue", Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return prefs.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void setFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }
}
