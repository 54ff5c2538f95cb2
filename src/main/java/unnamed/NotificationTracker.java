package unnamed;

import android.content.Context;

/** Reports a push whose link leads out of the app (PushNotifier opens the app instead). */
public final class NotificationTracker {

    private NotificationTracker() {
    }

    public static void reportExternalUrl(Context context, NotificationData data) {
        Analytics.logEvent(context, "push_external_url", data.getClickUrl());
    }
}
