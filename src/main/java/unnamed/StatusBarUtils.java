package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Status bar helpers: its height, its colour, dark icons on a light bar, a transparent bar. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark status bar icons when {@code light}, for a light bar. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Colours the status bar; {@code alpha} (0-255) darkens the colour by that much. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        float a = 1 - alpha / 255f;
        int shaded = Color.argb(Color.alpha(color), (int) (Color.red(color) * a), (int) (Color.green(color) * a),
                (int) (Color.blue(color) * a));
        activity.getWindow().setStatusBarColor(shaded);
    }

    /** Lays the content out behind a transparent status bar. */
    public static void setTransparent(Activity activity, boolean transparent) {
        if (!transparent) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
