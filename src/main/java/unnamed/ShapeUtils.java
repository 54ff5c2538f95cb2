package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Rounded, gradient backgrounds for buttons. */
public class ShapeUtils {

    /** {@code radiiDp}: top-left, top-right, bottom-right, bottom-left corner radii in dp; a left-to-right gradient. */
    public static void setRoundBackground(Context context, View view, int[] radiiDp, int startColor, int endColor) {
        float density = context.getResources().getDisplayMetrics().density;
        float[] radii = new float[8];
        for (int i = 0; i < 4 && i < radiiDp.length; i++) {
            radii[2 * i] = radii[2 * i + 1] = radiiDp[i] * density;
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }
}
