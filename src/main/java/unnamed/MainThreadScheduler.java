/*
 * Hands out the RxJava main-thread Scheduler. A looper-backed default, held in a class that loads
 * only when the Callable runs, goes once through RxAndroidPlugins.initMainThreadScheduler. Each
 * getMainScheduler call then lets onMainThreadScheduler apply any installed override.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Supplies the {@link Scheduler} bound to the main looper. */
public final class MainThreadScheduler {

  private static final Scheduler SCHEDULER_SUPPLIER =
      RxAndroidPlugins.initMainThreadScheduler(
          new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
              return MainSchedulerHolder.INSTANCE;
            }
          });

  public static Scheduler getMainScheduler() {
    return RxAndroidPlugins.onMainThreadScheduler(SCHEDULER_SUPPLIER);
  }

  private static final class MainSchedulerHolder {
    /**
     * false means tasks are posted as ordinary, not asynchronous, messages.
     */
    static final Scheduler INSTANCE = AndroidSchedulers.from(Looper.getMainLooper(), false);
  }
}
