package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/** Supplies the {@link TaskScheduler} bound to the main looper. */
public final class MainThreadScheduler {

  private static final TaskScheduler SCHEDULER_SUPPLIER =
      SchedulerHooks.initMainThread(
          new Callable<TaskScheduler>() {
            @Override
            public TaskScheduler call() throws Exception {
              return MainSchedulerHolder.INSTANCE;
            }
          });

  public static TaskScheduler getMainScheduler() {
    return SchedulerHooks.onMainThread(SCHEDULER_SUPPLIER);
  }

  private static final class MainSchedulerHolder {
    static final TaskScheduler INSTANCE = new LooperScheduler(new Handler(Looper.getMainLooper()), false);
  }
}
