package unnamed;

import android.content.Context;
import android.os.PowerManager;

/** The screen's size and state: see {@link DisplayUtils}. */
public final class ScreenUtils extends DisplayUtils {

    public static boolean isScreenOff(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isInteractive();
    }
}
