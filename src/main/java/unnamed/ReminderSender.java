package unnamed;

import android.content.Context;

/** Reports the reminder event that the remote config names (once a day, see NotificationHelper). */
public final class ReminderSender {

    private ReminderSender() {
    }

    public static void sendReminder(Context context, String event) {
        EventTracker.onEvent(context, event, null);
    }
}
