package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK's "notification received" event (obfuscated name of its build): the app reads
 * the push, then completes the event with the notification the SDK is to show, or null to show none itself. This
 * stand-in shows none either way.
 */
public class g1 {
    private final z0 notification;

    public g1(z0 notification) {
        this.notification = notification;
    }

    public z0 b() {
        return notification;
    }

    public void a(z0 toShow) {
    }
}
