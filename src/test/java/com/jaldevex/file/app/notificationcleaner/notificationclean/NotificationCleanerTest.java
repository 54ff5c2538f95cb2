package com.jaldevex.file.app.notificationcleaner.notificationclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.file.app.notificationcleaner.notificationcleansetting.NotificationCleanSettingActivity;
import com.jaldevex.file.app.permissionguide.AppUsgGuideWindowActivity;
import com.jaldevex.file.app.permissionguide.NotificationGuideActivity;
import com.jaldevex.file.app.service.NotificationListener;
import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationFilter;
import unnamed.NotificationPromptPolicy;
import unnamed.NotificationStore;
import unnamed.PrefsManager;

/** The listener intercepts and stores other apps' notifications; the cleaner, its settings and the access guide. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private static final String JUNK = "com.example.junk";
    private static final String OTHER = "com.example.other";
    private static final String WHITE = "com.example.white";

    private Application app;
    private NotificationListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        for (String pkg : new String[]{JUNK, OTHER, WHITE}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        PrefsManager.getInstance().setNotificationCleanEnabled(true);
        grantAccess();
        listener = Robolectric.setupService(NotificationListener.class);
    }

    /** androidx keeps the last listeners it read in a static field: leave it empty for the next tests. */
    @After
    public void tearDown() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        NotificationManagerCompat.getEnabledListenerPackages(app);
    }

    private void grantAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
    }

    /** Posts a notification of the app through the listener; answers whether it is still on the status bar. */
    private boolean post(String pkg, int id) {
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        Notification notification = new Notification.Builder(app, "c").setTicker("news of " + pkg).build();
        String key = shadow.addActiveNotification(pkg, id, notification);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                listener.onNotificationPosted(sbn);
            }
        }
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private String summaryText() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification summary = shadowOf(manager).getNotification(4040);
        if (summary == null) {
            return null;
        }
        View view = summary.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void listenerStoresAndCancelsOtherAppsAndKeepsWhitelisted() {
        new NotificationFilter(app).setWhite(WHITE, true);

        assertFalse(post(JUNK, 1));
        assertTrue(post(WHITE, 1));
        assertFalse(post(OTHER, 1));
        assertFalse(post(JUNK, 1));

        List<NotificationInfo> stored = NotificationStore.getInstance(app).getAll();
        assertEquals(2, stored.size());
        assertEquals(JUNK, stored.get(0).getTargetPackage());
        assertEquals(OTHER, stored.get(1).getTargetPackage());
        assertEquals("news of " + OTHER, stored.get(1).getContentText());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("4040"));
        assertEquals("2" + app.getString(R.string.rd), summaryText());

        NotificationStore.getInstance(app).load();
        assertFalse(post(OTHER, 1));
        stored = NotificationStore.getInstance(app).getAll();
        assertEquals(2, stored.size());
        assertEquals(1, stored.get(1).getNotificationId());
    }

    @Test
    public void notificationPromptComesOnceADay() {
        assertTrue(NotificationPromptPolicy.shouldPrompt());
        assertFalse(NotificationPromptPolicy.shouldPrompt());
    }

    @Test
    public void cleanerListsStoredNotificationsRemovesOneAndCleansAll() {
        post(JUNK, 1);
        post(OTHER, 2);
        post(WHITE, 3);
        NotificationCleanerActivity activity = Robolectric.buildActivity(NotificationCleanerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        activity.new SwipeCallback().onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, NotificationStore.getInstance(app).getAll().size());
        assertEquals("2" + app.getString(R.string.rd), summaryText());

        activity.findViewById(R.id.j2).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(NotificationStore.getInstance(app).getAll().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.j2).getVisibility());
        assertNull(summaryText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsSwitchesDecideWhetherTheNextNotificationIsIntercepted() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        assertFalse(post(JUNK, 1));
        NotificationCleanSettingActivity activity = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.a7u);

        box.performClick();
        assertTrue(post(JUNK, 2));
        box.performClick();
        assertFalse(post(JUNK, 3));

        activity.findViewById(R.id.a0g).performClick();
        assertNull(summaryText());
        assertTrue(post(JUNK, 4));
    }

    @Test
    public void guideOpensAccessSettingsThenTheCleaner() {
        tearDown();
        PrefsManager.getInstance().setNotificationCleanEnabled(false);
        NotificationCleanerActivity cleaner = Robolectric.buildActivity(NotificationCleanerActivity.class).setup().get();
        Intent guideIntent = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(NotificationGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        NotificationGuideActivity guide = Robolectric.buildActivity(NotificationGuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.hr).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity().getComponent());
        assertEquals(2, shadowOf(guide).getNextStartedActivityForResult().requestCode);
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertEquals(AppUsgGuideWindowActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        grantAccess();
        waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        Intent back = shadowOf(guide).getNextStartedActivity();
        assertEquals(NotificationGuideActivity.class.getName(), back.getComponent().getClassName());
        NotificationGuideActivity again = Robolectric.buildActivity(NotificationGuideActivity.class, back).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(NotificationCleanerActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsManager.getInstance().isNotificationCleanEnabled());
    }

    private void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
