package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The looping effect a scanning screen turns on a view while its Lottie animation plays. */
public class ViewAnimHelper {
    private static ObjectAnimator animator;

    /** Starts turning {@code view}; {@code name} is the effect's (hidden) name. */
    public static void start(View view, String name) {
        release();
        animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public static void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
