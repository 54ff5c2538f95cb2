package com.yahoo.ads;

import android.util.Log;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class Logger {

    /** A log level change. */
    public static class l1ili1l1il1il1il1i {
        public final int l1ili1l1il1il1il1i;

        public l1ili1l1il1il1il1i(int level) {
            this.l1ili1l1il1il1il1i = level;
        }
    }

    private static int level = Log.INFO;
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getInstance(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    /** Whether the given level is logged. */
    public static boolean i(int l) {
        return l >= level;
    }

    /** The name of a level. */
    public static String m(int l) {
        return String.valueOf(l);
    }

    /** The current level. */
    public static int f() {
        return level;
    }

    public void l1ili1l1il1il1il1i(String message) {
        Log.d(tag, message);
    }

    public void b(String message) {
        Log.e(tag, message);
    }

    public void n(String message) {
        Log.w(tag, message);
    }
}
