package unnamed;

import android.util.Log;

/**
 * The app's static log facade: a tag and a message to {@link Log}.
 */
public class Logger {
    private static final String TAG = StringDecoder.decode("");

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logi(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void info(String msg) {
        i(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }
}
