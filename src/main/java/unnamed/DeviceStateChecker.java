package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/** The device state in which a reminder waits besides a screen that is off: the phone is locked. */
public final class DeviceStateChecker {

    private DeviceStateChecker() {
    }

    public static boolean isRemindSuppressed(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
