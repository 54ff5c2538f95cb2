/*
 * Shows a full-screen guide whose title comes from the launching intent and whose image animates
 * in once it has been measured, turning a sample switch on when the animation ends. The cancel and
 * confirm controls only close the screen, and the action bar's home arrow does the same. The
 * animator is kept in a field so onDestroy can stop it, and a touch listener on one view swallows
 * every touch.
 */
package com.jaldevex.file.app.permissionguide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.sweep.master.app.file.R;

import unnamed.ActivityUtils;
import unnamed.Logger;
import unnamed.StringDecoder;

public class AppUsgGuideWindowActivity extends BaseActivity {
    public static final String EXTRA_TITLE = StringDecoder.decode("");
    private static final String SCREEN_KEY = StringDecoder.decode("");
    /**
     * Measured height of the image in pixels; 0 until the first pre-draw pass fills it in.
     */
    private int imageHeight = 0;
    /**
     * Null until the image has been measured; cancelled in onDestroy.
     */
    private ObjectAnimator slideAnimator;

    // Swallows all touches on the overlay
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        // Returning true marks each touch as handled, so it is not passed on to views behind this
        // one.
        return true;
    }

    private void onCancelClicked(View view) {
        finish();
    }

    /**
     * Confirm does the same as cancel: it only closes this screen.
     */
    private void onConfirmClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObjectAnimator objectAnimator = this.slideAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home arrow is handled here, and only while the activity is still live;
        // everything else goes to the default handling.
        if (menuItem.getItemId() != android.R.id.home || ActivityUtils.isFinishingOrDestroyed(this)) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        // Clearing the transition before super.onPause keeps this screen from animating out.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setTransparentStatusBar(true);
        super.onCreate(bundle);
        setContentView(R.layout.eq);
        // A missing extra gives null, which shows as an empty title.
        String stringExtra = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.qm)).setText(stringExtra);
        findViewById(R.id.ji).setOnClickListener(view -> onCancelClicked(view));
        final ImageView imageView = findViewById(R.id.qp);
        final Switch guideSwitch = findViewById(R.id.qn);
        // Start the slide-in animation once the image has been measured
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                // Removed first so the animation is set up once, not on every later frame.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Read here because the height is only known after layout.
                AppUsgGuideWindowActivity.this.imageHeight = imageView.getMeasuredHeight();
                // Integer division happens before the float cast: a 201-pixel image gives the
                // first property a run from -100 to 50, the same as a 200-pixel one, while the
                // second always runs from 0 to 1.
                PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(StringDecoder.decode(""), (float) ((-AppUsgGuideWindowActivity.this.imageHeight) / 2), (float) (AppUsgGuideWindowActivity.this.imageHeight / 4));
                PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(StringDecoder.decode(""), 0.0f, 1.0f);
                AppUsgGuideWindowActivity.this.slideAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, ofFloat, ofFloat2);
                // Both properties change together over 1000 ms.
                AppUsgGuideWindowActivity.this.slideAnimator.setDuration(1000);
                AppUsgGuideWindowActivity.this.slideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Turns the sample switch on at the end of the animation.
                        guideSwitch.setChecked(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                });
                AppUsgGuideWindowActivity.this.slideAnimator.start();
                // Returning true lets the current frame draw.
                return true;
            }
        });
        findViewById(R.id.qj).setOnClickListener(view -> onConfirmClicked(view));
        findViewById(R.id.h2).setOnTouchListener((view, event) -> consumeTouch(view, event));
    }
}
