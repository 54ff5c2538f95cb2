package unnamed;

import android.content.Context;

import com.jaldevex.file.MyApplication;

import java.util.Map;

/**
 * 页面的分析事件：每个事件（可带一个值）交给 EventTracker。
 */
public class Analytics {

    public static void logEvent(Context context, String event, String value) {
        EventTracker.onEvent(context != null ? context : MyApplication.getContext(), event, value);
    }

    public static void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logEvent(String event, String value) {
        logEvent(null, event, value);
    }

    public static void logEvent(String event) {
        logEvent(null, event, null);
    }

    public static void logEvent(String event, Map<String, Object> params) {
        logEvent(null, event, params != null ? params.toString() : null);
    }

    public static void logEventWithValue(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void logEventWithValue(String event, String value) {
        logEvent(null, event, value);
    }

    public static void logParamEvent(String event, String value) {
        logEvent(null, event, value);
    }

    public static void onEvent(String event, String value) {
        logEvent(null, event, value);
    }

    public static void event(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void track(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void track(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void trackEvent(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void trackEvent(String event, String value) {
        logEvent(null, event, value);
    }

    public static void trackPage(String page) {
        logEvent(null, page, null);
    }

    public static void logPageView(String page) {
        logEvent(null, page, null);
    }

    public static void pageStart(Context context, String page) {
        logEvent(context, page, null);
    }

    public static void logSettingsOpened(Context context) {
        logEvent(context, "settings_opened", null);
    }

    public static void logSettingsOpenFailed(Context context) {
        logEvent(context, "settings_open_failed", null);
    }

    public static void logPermissionGranted(Context context) {
        logEvent(context, "permission_granted", null);
    }

    public static void logAllowClicked(Context context) {
        logEvent(context, "allow_clicked", null);
    }

    public static void onAccessGranted(Context context) {
        logEvent(context, "access_granted", null);
    }
}
