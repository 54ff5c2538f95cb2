package com.bravotix.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotix.adjust.activity.NotifyRemindActivity;
import com.bravotix.adjust.activity.NotifyRemindBaseActivity;
import com.bravotix.adjust.activity.NotifyRemindHandleActivity;
import com.bravotix.adjust.activity.NotifyRemindLaterActivity;
import com.jaldevex.file.app.splash.SplashActivity;
import com.jaldevex.sweep.master.app.file.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import unnamed.RemoteConfigProvider;
import unnamed.StringDecoder;

/**
 * The reminders as MyApplication starts them: a broadcast posts the reminder notification when the remote config turns
 * the reminder on, the notification forwards its pop-up and its tap opens the screen of the feature it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /** The reminders' actions, extras and config fields are hidden strings. */
    private static final String HIDDEN = StringDecoder.decode("");

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
    }

    /** The remote config as delivered to the device: under hidden keys, every field of it holds {@code value}. */
    private void remoteConfig(Object value) throws Exception {
        app.getSharedPreferences(RemoteConfigProvider.PREFS_NAME, 0).edit()
                .putString(HIDDEN, new JSONObject().put(HIDDEN, value).toString()).commit();
    }

    /** The broadcast that the reminders' receivers wait for (the power-connected one for the charge reminder). */
    private void broadcast() {
        app.sendBroadcast(new Intent(HIDDEN));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View shownContent(Notification notification) {
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void chargeReminderPostsItsNotificationWhenOnAndNoneWhenOff() throws Exception {
        remoteConfig("0");
        broadcast();
        assertEquals(0, shadowOf(notifications).size());

        remoteConfig(HIDDEN);
        broadcast();
        Notification notification = shadowOf(notifications).getNotification(107);
        assertNotNull(notification);
        View content = shownContent(notification);
        assertEquals(app.getString(R.string.remind_title_0), ((TextView) content.findViewById(R.id.remind_title)).getText().toString());
        assertEquals(app.getString(R.string.remind_content_0), ((TextView) content.findViewById(R.id.remind_content)).getText().toString());
        assertTrue(((ImageView) content.findViewById(R.id.remind_picture)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void periodicReminderPostsWhenDueAndOnAndNoneWhenOffOrTheScreenIsOff() throws Exception {
        remoteConfig(0);
        broadcast();
        assertEquals(0, shadowOf(notifications).size());

        remoteConfig(1);
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        broadcast();
        assertEquals(0, shadowOf(notifications).size());

        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        broadcast();
        assertNotNull(shadowOf(notifications).getNotification(107));
    }

    @Test
    public void theNotificationForwardsItsPopUpAndItsTapOpensTheFeaturesScreen() throws Exception {
        remoteConfig(HIDDEN);
        broadcast();
        ShadowApplication shadowApp = shadowOf(app);
        Intent popUp = shadowApp.getNextStartedActivity();
        assertEquals(NotifyRemindActivity.class.getName(), popUp.getComponent().getClassName());

        shownContent(shadowOf(notifications).getNotification(107)).findViewById(R.id.remind_container).performClick();
        Intent tap = shadowApp.getNextStartedActivity();
        assertEquals(NotifyRemindHandleActivity.class.getName(), tap.getComponent().getClassName());

        NotifyRemindHandleActivity handler = Robolectric.buildActivity(NotifyRemindHandleActivity.class, tap).setup().get();
        Intent feature = shadowOf(handler).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), feature.getComponent().getClassName());
        assertTrue(feature.hasExtra(HIDDEN));
        assertTrue(handler.isFinishing());
        assertEquals(0, shadowOf(notifications).size());
    }

    /** The pop-up that a new reminder notification forwards, opened while the config holds {@code config}. */
    private NotifyRemindActivity popUp(Object config) throws Exception {
        remoteConfig(HIDDEN);
        broadcast();
        remoteConfig(config);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(NotifyRemindActivity.class, intent).setup().get();
    }

    @Test
    public void popUpShowsTheReminderAndItsButtonsOpenTheFeatureOrRemindLater() throws Exception {
        NotifyRemindActivity activity = popUp(HIDDEN);
        assertEquals(app.getString(R.string.remind_title_0), ((TextView) activity.findViewById(R.id.remind_title)).getText().toString());
        TextView main = activity.findViewById(R.id.remind_primary);
        assertEquals(app.getColor(R.color.remind_color_default), ((GradientDrawable) main.getBackground()).getColors()[0]);
        TextView later = activity.findViewById(R.id.remind_secondary);
        assertEquals(app.getString(R.string.remind_later), later.getText().toString());

        later.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotifyRemindLaterActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra(NotifyRemindBaseActivity.Companion.getTag(), true));
        assertTrue(activity.isFinishing());

        activity = popUp(HIDDEN);
        activity.findViewById(R.id.remind_layout).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popUpCountsDownToTheFeatureWhenTheConfigAsks() throws Exception {
        NotifyRemindActivity activity = popUp(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private NotifyRemindLaterActivity later(boolean countdown) {
        Intent intent = new Intent(app, NotifyRemindLaterActivity.class).putExtra(HIDDEN, HIDDEN)
                .putExtra(NotifyRemindBaseActivity.Companion.getTag(), countdown);
        return Robolectric.buildActivity(NotifyRemindLaterActivity.class, intent).setup().get();
    }

    @Test
    public void laterPopUpDismissesOrOpensTheFeatureAndCountsDownWhenTheFirstDid() throws Exception {
        remoteConfig(100);
        NotifyRemindLaterActivity activity = later(false);
        activity.findViewById(R.id.remind_secondary).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = later(false);
        activity.findViewById(R.id.remind_layout).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = later(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
