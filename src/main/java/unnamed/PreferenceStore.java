/*
 * Wraps one private SharedPreferences file with typed getters and setters, some for fixed keys and
 * some for keys the caller supplies. Reads go through read(), which turns a ClassCastException
 * from a type mismatch into the caller's default. "Dated" values are strings prefixed with the
 * formatted current date, so they read back only while that formatted date is unchanged and
 * otherwise yield the default; dated ints and booleans are built on top of them as decimal
 * strings. Either construct with a Context or call init() on getInstance() first, since prefs is
 * null until init runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.MainThread;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreferenceStore {
    public static final String PREFS_NAME = StringDecoder.decode("");

    private SharedPreferences prefs;

    private static final String KEY_TOKEN = StringDecoder.decode("");
    private static final String KEY_USER_ID = StringDecoder.decode("");
    private static final String KEY_ENABLED = StringDecoder.decode("");

    private static final String KEY_LAST_SHOWN_AT = StringDecoder.decode("");
    private static final String KEY_LAST_CLICKED_AT = StringDecoder.decode("");
    private static final String KEY_COUNTER = StringDecoder.decode("");
    private static final String KEY_LAST_OPENED_AT = StringDecoder.decode("");
    private static final String KEY_FIRST_LAUNCH_AT = StringDecoder.decode("");
    private static final String KEY_INSTALL_TIME = StringDecoder.decode("");

    private static final String KEY_LABEL = StringDecoder.decode("");

    /**
     * Formats the current time with the decoded pattern; a new formatter is built on every call,
     * so no SimpleDateFormat instance is shared between threads.
     */
    private String currentDate() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return dateFormat.format(new Date());
    }

    /**
     * Returns the stored value with the date prefix removed only when it begins with today's
     * prefix; a value written under an earlier formatted date, a missing key or a type mismatch
     * all yield defaultValue.
     */
    public String getDatedString(String key, String defaultValue) {
        String value = getRawString(key, defaultValue);
        String prefix = StringDecoder.decode("") + currentDate() + StringDecoder.decode("");
        if (value != null && value.startsWith(prefix)) {
            return value.replaceFirst(prefix, "");
        }

        return defaultValue;
    }

    public void putBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Prepends the same date-based prefix that getDatedString checks, so a value written here can
     * be read back only until currentDate() formats differently.
     */
    public void putDatedString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        String prefix = StringDecoder.decode("") + currentDate() + StringDecoder.decode("");
        editor.putString(key, prefix + value);
        editor.apply();
    }

    /**
     * Writes the timestamp only when the stored value reads as 0, so repeated calls keep the first
     * launch time; a missing key and a non-long value under the key both count as 0.
     */
    public void markFirstLaunch() {
        long firstLaunchTime = getFirstLaunchTime();
        if (firstLaunchTime == 0) {
            prefs.edit().putLong(KEY_FIRST_LAUNCH_AT, System.currentTimeMillis()).apply();
        }
    }

    private static class SingletonHolder {
        public static PreferenceStore INSTANCE = new PreferenceStore();
    }

    /**
     * Used only by SingletonHolder; the instance it builds has no prefs, so init(context) must run
     * before any read or write through getInstance().
     */
    private PreferenceStore() {
    }

    public PreferenceStore(Context context) {
        init(context);
    }

    public static PreferenceStore getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public boolean getBoolean(String key, boolean defaultValue) {
        return read(p -> p.getBoolean(key, defaultValue), defaultValue);
    }


    public boolean getDatedBoolean(String key, boolean defaultValue) {
        // Goes through the dated int form, where true is stored as 1 and any other stored number
        // reads as false; a default of true becomes the default string "1", which parses to 1 and
        // returns true.
        return getDatedInt(key, defaultValue ? 1 : 0) == 1;
    }

    public boolean isEnabled() {
        return read(p -> p.getBoolean(KEY_ENABLED, false), false);
    }

    public int getCounter() {
        return read(p -> p.getInt(KEY_COUNTER, 0), 0);
    }

    public long getFirstLaunchTime() {
        return read(p -> p.getLong(KEY_FIRST_LAUNCH_AT, 0), 0L);
    }

    public int getDatedInt(String key, int defaultValue) {
        String v = getDatedString(key, String.valueOf(defaultValue));
        return parseIntOrDefault(v, defaultValue);
    }

    public long getLastOpenedAt() {
        return read(p -> p.getLong(KEY_LAST_OPENED_AT, 0L), 0L);
    }


    public long getLastClickedAt() {
        return read(p -> p.getLong(KEY_LAST_CLICKED_AT, 0), 0L);
    }

    public long getLastShownAt() {
        return read(p -> p.getLong(KEY_LAST_SHOWN_AT, 0), 0L);
    }
    public String getValue(String key) {
        return getRawString(key, null);
    }

    private interface Read<T> {
        T from(SharedPreferences prefs);
    }

    /** Hidden keys make values share one key: a value stored with another type reads as the default. */
    private <T> T read(Read<T> read, T defaultValue) {
        try {
            return read.from(prefs);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getRawString(String key, String defaultValue) {
        return read(p -> p.getString(key, defaultValue), defaultValue);
    }

    public boolean getBooleanOrFalse(String key) {
        return read(p -> p.getBoolean(key, false), false);
    }

    /**
     * Loads the preferences file in private mode; each call replaces prefs with the file obtained
     * from the given context.
     */
    @MainThread
    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }



    public void putDatedBoolean(String key, boolean value) {
        putDatedInt(key, value ? 1 : 0);
    }

    public void putDatedInt(String key, int value) {
        putDatedString(key, String.valueOf(value));
    }


    /**
     * Falls back to defaultValue, after printing the stack trace, on any text that is not a
     * decimal int, including null.
     */
    private static int parseIntOrDefault(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }



    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public void setCounter(int counter) {
        prefs.edit().putInt(KEY_COUNTER, counter).apply();
    }


    public void markLastOpened() {
        prefs.edit().putLong(KEY_LAST_OPENED_AT, System.currentTimeMillis()).apply();
    }


    public void markLastClicked() {
        prefs.edit().putLong(KEY_LAST_CLICKED_AT, System.currentTimeMillis()).apply();
    }

    public void markLastShown() {
        prefs.edit().putLong(KEY_LAST_SHOWN_AT, System.currentTimeMillis()).apply();
    }
}
