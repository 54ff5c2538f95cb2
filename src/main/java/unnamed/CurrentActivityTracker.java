package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记录当前前台的 Activity（广告 SDK 以它展示广告）。第一次以某 Application 调用时开始记录。
 */
public class CurrentActivityTracker {

    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Application registered;

    public static synchronized Activity getCurrentActivity(Application application) {
        if (registered != application && application != null) {
            registered = application;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                    current = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    current = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (current.get() == activity) {
                        current = new WeakReference<>(null);
                    }
                }
            });
        }
        return current.get();
    }
}
