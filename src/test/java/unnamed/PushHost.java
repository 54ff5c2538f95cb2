package unnamed;

import android.content.Context;

import com.onesignal.g1;
import com.onesignal.z0;

/** What the push SDK does with a push that arrives: it hands the received event to the app's PushNotifier. */
final class PushHost {

    private PushHost() {
    }

    static g1 deliver(Context context, z0 push) {
        g1 event = new g1(push);
        PushNotifier.onNotificationReceived(context, event);
        return event;
    }
}
