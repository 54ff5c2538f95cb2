package unnamed;

import android.app.Activity;

import com.jaldevex.file.MyApplication;

/**
 * 页面事件的上报，以及结果页的进入、后续动作与退出。
 */
public class ReportUtils {

    public static void report(String event) {
        EventTracker.onEvent(MyApplication.getContext(), event, null);
    }

    public static void reportEvent(String event) {
        report(event);
    }

    /** 进入结果页：上报完成的功能 */
    public static void onResultEnter(String function) {
        EventTracker.onEvent(MyApplication.getContext(), "result_enter", function);
    }

    /** 结果页的后续动作：完成的功能本身 */
    public static String resolveAction(String function) {
        return function != null ? function : "";
    }

    public static void startAction(Activity activity, String action) {
        EventTracker.onEvent(activity, "result_action", action);
    }

    /** 从结果页返回：上报后退出 */
    public static void handleBackPressed(Activity activity, boolean confirm) {
        EventTracker.onEvent(activity, "result_exit", String.valueOf(confirm));
        activity.finish();
    }

    public static void reportExit(Activity activity, boolean confirm) {
        handleBackPressed(activity, confirm);
    }
}
