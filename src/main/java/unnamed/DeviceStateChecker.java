package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/** The device states in which a reminder waits: the screen is off, or the phone is locked. */
public final class DeviceStateChecker {

    private DeviceStateChecker() {
    }

    public static boolean isRemindBlocked(Context context) {
        return ScreenUtils.isScreenOff(context);
    }

    public static boolean isRemindSuppressed(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }
}
