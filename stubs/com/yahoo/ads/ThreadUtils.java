package com.yahoo.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public interface ScheduledTask {
        void cancel();
    }

    public static void runAsync(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static ScheduledTask runOnWorkerThread(Runnable task, long delayMillis) {
        Runnable post = () -> runAsync(task);
        HANDLER.postDelayed(post, delayMillis);
        return () -> HANDLER.removeCallbacks(post);
    }
}
