package com.jaldevex.file.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jaldevex.sweep.master.app.file.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import unnamed.PrefsManager;

/** The keep-alive service, started as the app starts it, keeps its persistent notification in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class StayServiceTest {
    private final TestScheduler clock = new TestScheduler();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private ShadowService started() {
        // as the app's screens start it, from the main thread; it starts once the main thread is idle
        new Handler(Looper.getMainLooper()).post(() -> StayService.start(app));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(StayService.class.getName(), intent.getComponent().getClassName());
        return shadowOf(Robolectric.buildService(StayService.class, intent).create().startCommand(0, 1).get());
    }

    @Test
    public void startedAsTheAppStartsItTheServiceShowsItsPersistentNotification() {
        ShadowService service = started();
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(service.isForegroundStopped());
        assertEquals(4130, service.getLastForegroundNotificationId());
        Notification notification = service.getLastForegroundNotification();
        assertEquals(R.layout.dh, notification.contentView.getLayoutId());
    }

    @Test
    public void withTheKeepAliveStarterTheServiceIsInTheForegroundAtOnce() {
        PrefsManager.getInstance().putBoolean("starter_enabled", true);
        ShadowService service = started();
        assertFalse(service.isForegroundStopped());
        assertNotNull(service.getLastForegroundNotification());
    }
}
