package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * 广告点击的附加参数（记入日志）。
 */
public class AdTracker {

    private static AdTracker instance;
    private final Context context;

    private AdTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AdTracker(context);
        }
        return instance;
    }

    public void start() {
    }

    public void track(Map<String, Object> params) {
        if (params != null) {
            Logger.debug("AdTracker", String.valueOf(params));
        }
    }
}
