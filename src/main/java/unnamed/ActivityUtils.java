package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.SystemClock;

/** Whether an activity can still be used, and small activity and package checks. */
public final class ActivityUtils {
    private static final long FAST_CLICK_MS = 500;
    private static long lastClickAt;

    private ActivityUtils() {
    }

    /** True when the activity is gone: null, finishing or destroyed. */
    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        return !isFinishingOrDestroyed(activity);
    }

    /** True for a second click within half a second of the one before. */
    public static boolean isFastClick(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickAt < FAST_CLICK_MS;
        lastClickAt = now;
        return fast;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
