package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaldevex.file.push.activity.OSCleanActivity;
import com.jaldevex.sweep.master.app.file.R;
import com.onesignal.z0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push that the push SDK hands to PushNotifier shows as the app's own notification, which opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {

    @Test
    public void aPushShowsItsNotificationThatOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String hidden = StringDecoder.decode("");
        // the sender's data under the template's (hidden) field names: a button with its title
        String data = new JSONObject().put(hidden, new JSONObject().put(hidden, "Clean")).toString();
        PushHost.deliver(app, new z0("push-1", "Title", "Body", data, "", "", "", 5));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        View content = shown.get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals(new JSONObject(data).optString(hidden), ((TextView) content.findViewById(R.id.title)).getText().toString());

        content.findViewById(R.id.a0s).performClick();
        // the tap opens the app with the push's tap target on top
        assertEquals(OSCleanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCountPushWithoutButtonsShowsAndEachNotificationOpensWithItsOwnPush() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String hidden = StringDecoder.decode("");
        // count templates (types 4 and 5) carry no button objects
        PushHost.deliver(app, new z0("push-2", "Title", "Body", new JSONObject().put(hidden, 4).toString(), "", "", "", 5));
        PushHost.deliver(app, new z0("push-3", "Title", "Body", new JSONObject().put(hidden, 5).toString(), "", "", "", 5));

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            View content = notification.contentView.apply(app, new FrameLayout(app));
            String type = ((TextView) content.findViewById(R.id.title)).getText().toString();
            content.findViewById(R.id.a0s).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(OSCleanActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(Integer.parseInt(type), opened.getIntExtra(PushNotifier.EXTRA_TYPE, 0));
        }
    }
}
