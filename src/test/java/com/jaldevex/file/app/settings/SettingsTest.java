package com.jaldevex.file.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaldevex.file.app.notification.NotificationRemindActivity;
import com.jaldevex.file.app.widgets.AppDialog;
import com.jaldevex.file.app.widgets.FeedbackDialog;
import com.jaldevex.sweep.master.app.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The settings rows, the reminder switches and the more menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Intent clicked(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertShares(Activity activity, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.gk), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void settingsRowsShareRateAskFeedbackAndOpenTheReminders() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertShares(settings, clicked(settings, R.id.feedback));
        assertNotNull(clicked(settings, R.id.a52).getData());
        assertEquals(NotificationRemindActivity.class.getName(),
                clicked(settings, R.id.a30).getComponent().getClassName());
        clicked(settings, R.id.a2h);
        assertTrue(settings.getSupportFragmentManager().findFragmentByTag("") instanceof FeedbackDialog);
    }

    /** Lets the screen read its switches off the main thread and show them. */
    private static CompoundButton loaded(ActivityController<NotificationRemindActivity> controller, boolean expected)
            throws InterruptedException {
        CompoundButton first = controller.setup().get().findViewById(R.id.switch_first);
        for (int i = 0; i < 200 && first.isChecked() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return first;
    }

    @Test
    public void reminderSwitchesKeepTheirStateAcrossARestart() throws Exception {
        ActivityController<NotificationRemindActivity> controller =
                Robolectric.buildActivity(NotificationRemindActivity.class);
        CompoundButton first = loaded(controller, true);
        assertTrue(first.isChecked());
        first.performClick();
        assertFalse(first.isChecked());
        controller.pause().stop().destroy();

        assertFalse(loaded(Robolectric.buildActivity(NotificationRemindActivity.class), false).isChecked());
    }

    @Test
    public void moreMenuOpensSettingsSharesAndShowsAbout() {
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(SettingsActivity.class.getName(), clicked(more, R.id.menu_settings).getComponent().getClassName());
        assertShares(more, clicked(more, R.id.menu_share));
        clicked(more, R.id.menu_about);
        AppDialog about = (AppDialog) ((FragmentActivity) more).getSupportFragmentManager().findFragmentByTag("");
        ShadowLooper.idleMainLooper();
        assertEquals("Version 1.0", ((TextView) about.requireDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
