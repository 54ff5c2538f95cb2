package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The storage card's bar of the space in use, filled with an animation. */
public class UsageProgressBar extends ProgressBar {

    public UsageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills the bar from empty to {@code progress} in {@code duration} milliseconds. */
    public void animateProgress(int progress, int duration) {
        ObjectAnimator.ofInt(this, "progress", 0, progress).setDuration(duration).start();
    }

    public void setMaxNum(float max) {
        setMax((int) max);
    }
}
