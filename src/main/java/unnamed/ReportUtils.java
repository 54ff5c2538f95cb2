package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.arrange.go.activity.JMOptimizeActivity;
import com.jaldevex.file.app.largefile.TCLargeFileAct;
import com.jaldevex.file.app.runningapp.activity.BatteryInfoAct;
import com.jaldevex.file.app.runningapp.activity.RunningAppManageAct;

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

    /** 结果页推荐的功能：与 ResultActivity 的卡片同序（清理垃圾、大文件、运行中的应用、电池），其余不打开页面 */
    private static final String[] ACTIONS = {StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")};
    private static final Class<?>[] ACTION_PAGES = {JMOptimizeActivity.class, TCLargeFileAct.class,
            RunningAppManageAct.class, BatteryInfoAct.class};

    public static void startAction(Activity activity, String action) {
        EventTracker.onEvent(activity, "result_action", action);
        for (int i = 0; i < ACTIONS.length; i++) {
            if (ACTIONS[i].equals(action)) {
                activity.startActivity(new Intent(activity, ACTION_PAGES[i]));
                return;
            }
        }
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
