package unnamed;

import android.app.Activity;

/** A launch of home: counted, as home asks for feedback once the launches reach their threshold. */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    public static void handle(Activity activity) {
        PrefsManager.getInstance().increaseLaunchCount();
    }
}
