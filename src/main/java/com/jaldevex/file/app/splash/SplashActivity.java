/*
 * Shows a splash screen whose progress bar runs while a splash ad is requested, then shows the ad
 * or opens MainActivity once the bar reaches 1000. onCreate reads launch extras and a feature flag
 * into skipSplashAd and adSplashEnabled, starts the ad request and then starts the bar. Ad
 * callbacks set adLoadFinished, which the bar reads to cut its wait short. showSplashAd takes one
 * of three paths: go straight to main, show a Tracker ad when adSplashEnabled is set, or otherwise
 * register a Tracker listener and hand rootLayout to AdManager. Every exit funnels through
 * jumpToMain, whether from an ad close, a root click, onResume or an ad that isn't ready.
 */
package com.jaldevex.file.app.splash;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.file.app.main.MainActivity;
import com.jaldevex.sweep.master.app.file.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCallback;
import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.AdManager;
import unnamed.Tracker;
import unnamed.StatusBarUtils;
import unnamed.AnalyticsConfig;
import unnamed.ScreenshotUtils;
import unnamed.ReportHelper;
import unnamed.Prefs;
import unnamed.PrefsManager;
import unnamed.IntentUtils;
import unnamed.ConsentUtils;
import unnamed.FeatureFlags;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    @BindView(R.id.ez)
    TextView appName;
    /**
     * adRequestTime is set by the load callback's onAdShown and adClosedTime by the show
     * callback's onAdClosed. If they are less than 500 ms apart, navigation is deferred to
     * onResume.
     */
    private long adClosedTime;
    private long adRequestTime;
    /**
     * True from the listener's onAdShown until its onAdClosed; while it is true, onResume
     * navigates to main.
     */
    private boolean adDisplayed;
    /**
     * Set when the ad loads, fails, or is skipped. The 3000 ms check and startLoadingAnimation
     * read it to pick the short bar run.
     */
    private boolean adLoadFinished;
    private boolean adSplashEnabled;
    @BindView(R.id.gr)
    ImageView bgImage;
    /**
     * onResume uses getAndSet(false), so each set of this flag triggers at most one navigation
     * from onResume.
     */
    private AtomicBoolean jumpOnResume = new AtomicBoolean(false);
    @BindView(R.id.a29)
    ProgressBar progressbar;
    private ValueAnimator progressAnimator;
    /**
     * The last value of the long bar run, used as the start point when switching to the 600 ms
     * finishing run.
     */
    private int progress;
    @BindView(R.id.a3p)
    ViewGroup rootLayout;
    private boolean skipSplashAd;

    private Unbinder unbinder;

    /**
     * Logs the launch extra only when the intent carries it; a null intent or a missing key does
     * nothing.
     */
    private void forwardIntentExtra() {
        if (getIntent() == null || !getIntent().hasExtra(StringDecoder.decode(""))) {
            return;
        }
        Analytics.logEventWithValue(this, StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
    }

    /**
     * Checks only whether the extra is present; its value is never read. Returns false on a null
     * intent.
     */
    private boolean hasAdExtra() {
        return getIntent() != null && getIntent().hasExtra(StringDecoder.decode(""));
    }

    private boolean hasFinishExtra() {
        return getIntent() != null && getIntent().hasExtra(StringDecoder.decode(""));
    }

    /**
     * With the finish extra present, the splash just closes and MainActivity is not started.
     * Otherwise both string extras are copied, as "" when absent, so MainActivity always receives
     * both keys. finish() then removes the splash from the back stack.
     */
    private void jumpToMain() {
        if (hasFinishExtra()) {
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null) {
            String firstExtra = getIntent().hasExtra(StringDecoder.decode("")) ? getIntent().getStringExtra(StringDecoder.decode("")) : "";
            String secondExtra = getIntent().hasExtra(StringDecoder.decode("")) ? getIntent().getStringExtra(StringDecoder.decode("")) : "";
            intent.putExtra(StringDecoder.decode(""), firstExtra);
            intent.putExtra(StringDecoder.decode(""), secondExtra);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Called in onCreate before requestSplashAd, because that method reads skipSplashAd and
     * adSplashEnabled, which are set here.
     */
    private void initLaunchState() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(StringDecoder.decode("")) && !TextUtils.isEmpty(intent.getStringExtra(StringDecoder.decode("")))) {
            Analytics.logEvent(getApplicationContext(), intent.getStringExtra(StringDecoder.decode("")));
        }
        this.skipSplashAd = shouldSkipSplashAd();
        boolean splashEnabled = FeatureFlags.isEnabled(StringDecoder.decode(""));
        this.adSplashEnabled = splashEnabled;
        if (splashEnabled) {
            // The preference is set to true right after logging, so each branch's first-run event
            // fires once until the preference is cleared.
            if (!PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), false)) {
                Analytics.logEvent(this, StringDecoder.decode(""));
                PrefsManager.getInstance().putBoolean(StringDecoder.decode(""), true);
            }
        } else if (!PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), false)) {
            Analytics.logEvent(this, StringDecoder.decode(""));
            PrefsManager.getInstance().putBoolean(StringDecoder.decode(""), true);
        }
        // At its only call site, both arguments to IntentUtils.merge come from getIntent().
        Intent mergeIntent = mergeIntent(getIntent());
        if (mergeIntent != null) {
            String str = "";
            String stringExtra = mergeIntent.hasExtra(StringDecoder.decode("")) ? mergeIntent.getStringExtra(StringDecoder.decode("")) : str;
            String stringExtra2 = mergeIntent.hasExtra(StringDecoder.decode("")) ? mergeIntent.getStringExtra(StringDecoder.decode("")) : str;
            AnalyticsConfig.setIdentity(stringExtra, stringExtra2, StringDecoder.decode(""));
        }
    }

    private Intent mergeIntent(Intent intent) {
        return IntentUtils.merge(intent, getIntent());
    }

    /**
     * Update handler for the long bar run. Once more than 3000 ms have played and the ad has
     * finished, the run is replaced by a 600 ms run from the current progress. With the default
     * 16000 ms, progress is about 187 at 3000 ms, so the bar then moves 187 to 1000 in 600 ms. If
     * the ad never finishes, the bar runs the full duration.
     */
    private void onAnimationProgress(ValueAnimator valueAnimator) {
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return;
        }
        if (this.progressAnimator.getCurrentPlayTime() > 3000 && this.adLoadFinished) {
            this.progressAnimator.cancel();
            startProgressAnimation(false);
            return;
        }
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.progress = intValue;
        this.progressbar.setProgress(intValue);
        // Cancelling before showSplashAd keeps further frames from calling it again.
        if (this.progress >= 1000) {
            this.progressAnimator.cancel();
            showSplashAd();
        }
    }

    /**
     * Update handler for the 600 ms finishing run. It needs no cancel because the run ends at 1000
     * on its own.
     */
    private void onBarProgress(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return;
        }
        this.progressbar.setProgress(intValue);
        if (intValue >= 1000) {
            showSplashAd();
        }
    }

    private void onRootClick(View view) {
        jumpToMain();
    }

    private void onRootClickAfterTimeout(View view) {
        jumpToMain();
    }

    /**
     * A skipped ad is marked finished at once, so the bar shortens after 3000 ms. Otherwise one of
     * three report events is sent, with the ad extra checked before the finish extra.
     */
    private void requestSplashAd() {
        if (this.skipSplashAd) {
            this.adLoadFinished = true;
            return;
        }
        if (hasAdExtra()) {
            ReportHelper.sendWithExtras(getApplicationContext(), StringDecoder.decode(""), null, null);
        } else if (hasFinishExtra()) {
            ReportHelper.sendWithExtras(getApplicationContext(), StringDecoder.decode(""), null, null);
        } else {
            ReportHelper.sendWithExtras(getApplicationContext(), StringDecoder.decode(""), null, null);
        }
        // On both paths, load and error alike set adLoadFinished, so a failed request doesn't keep
        // the bar on its full duration.
        if (this.adSplashEnabled) {
            Tracker.INSTANCE.load(this, StringDecoder.decode(""), new AdCallback() {
                @Override
                public void onAdShown(String position, String source, String adType) {
                    // Records the start time used by the 500 ms check in showSplashAdWithTimeout's
                    // close handler.
                    SplashActivity.this.adRequestTime = System.currentTimeMillis();
                }

                @Override
                public void onAdLoaded(String position, String source) {
                    super.onAdLoaded(position, source);
                    SplashActivity.this.adLoadFinished = true;
                }

                @Override
                public void onError(String position, String message) {
                    super.onError(position, message);
                    SplashActivity.this.adLoadFinished = true;
                }
            });
            return;
        }
        AdManager.getInstance(this).showAd(StringDecoder.decode(""), new AdCallback() {
            @Override
            public void onAdLoaded(String position, String source) {
                super.onAdLoaded(position, source);
                SplashActivity.this.adLoadFinished = true;
            }

            @Override
            public void onError(String position, String message) {
                super.onError(position, message);
                SplashActivity.this.adLoadFinished = true;
            }
        });
    }

    /**
     * Skips only when the launch carries the ad extra and ConsentUtils does not allow the ad.
     */
    private boolean shouldSkipSplashAd() {
        return hasAdExtra() && !ConsentUtils.isAllowed();
    }

    /**
     * Runs when the bar reaches 1000. skipSplashAd wins over adSplashEnabled, and in each branch
     * an ad that isn't ready leads straight to jumpToMain.
     */
    private void showSplashAd() {
        if (this.skipSplashAd) {
            jumpToMain();
        } else if (this.adSplashEnabled) {
            if (Tracker.INSTANCE.isLoaded(this, StringDecoder.decode(""))) {
                showSplashAdWithTimeout();
            } else {
                jumpToMain();
            }
        } else {
            // The listener is registered before the AdManager loaded check below.
            Tracker.INSTANCE.setListener(this, StringDecoder.decode(""), new AdCallback() {

                // Snapshots rootLayout into a drawable and shows it as bgImage's background. If
                // the activity is finishing or either conversion returns null, it returns and
                // leaves bgImage unchanged.
                private void showBackground() {
                    if (ActivityUtils.isFinishingOrDestroyed(SplashActivity.this)) {
                        return;
                    }
                    Bitmap bitmap = ScreenshotUtils.capture(SplashActivity.this.rootLayout);
                    if (bitmap == null) {
                        return;
                    }
                    Drawable drawable = ScreenshotUtils.toDrawable(SplashActivity.this, bitmap);
                    if (drawable == null) {
                        return;
                    }
                    SplashActivity.this.bgImage.setVisibility(View.VISIBLE);
                    SplashActivity.this.bgImage.setBackground(drawable);
                }

                @Override
                public void onAdShown(String position, String source, String adType) {
                    super.onAdShown(position, source, adType);
                    SplashActivity.this.adDisplayed = true;
                }

                @Override
                public void onAdClosed(String position, String source) {
                    super.onAdClosed(position, source);
                    // an ad shown in the splash's own layout brings no resume; a full-screen one's resume may have gone on already
                    if (ActivityUtils.isFinishingOrDestroyed(SplashActivity.this)) {
                        return;
                    }
                    SplashActivity.this.adDisplayed = false;
                    SplashActivity.this.jumpToMain();
                }

                @Override
                public void onAdImpression(String position, String source) {
                    super.onAdImpression(position, source);
                    try {
                        if (SplashActivity.this.hasAdExtra()) {
                            ConsentUtils.recordShown();
                            ReportHelper.sendWithExtras(SplashActivity.this.getApplicationContext(), StringDecoder.decode(""), null, null);
                        } else {
                            ReportHelper.sendWithExtras(SplashActivity.this.getApplicationContext(), StringDecoder.decode(""), null, null);
                        }
                        SplashActivity.this.rootLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showBackground();
                            }
                        }, 1000);
                    } catch (Exception unused) {
                    }
                }
            });
            // When AdManager reports the ad loaded, it gets rootLayout and the root becomes a tap
            // target to navigate. Otherwise navigation happens at once.
            if (AdManager.getInstance(this).isLoaded(StringDecoder.decode(""))) {
                AdManager.getInstance(this).destroyBannerAd(StringDecoder.decode(""), this.rootLayout);
                this.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SplashActivity.this.onRootClick(view);
                    }
                });
                return;
            }
            jumpToMain();
        }
    }

    /**
     * Shows the Tracker ad and makes the root clickable. Any exception from either call is caught
     * and ignored.
     */
    private void showSplashAdWithTimeout() {
        try {
            Tracker.INSTANCE.show(this, StringDecoder.decode(""), new AdCallback() {
                @Override
                public void onAdClosed(String position, String source) {
                    SplashActivity.this.adClosedTime = System.currentTimeMillis();
                    // For example, if onAdShown fired at t and the close comes at t+300, then 300
                    // < 500 and the flag is set; a close at t+2000 navigates now. If adRequestTime
                    // was never set, it is 0, the difference is huge, and navigation happens
                    // immediately.
                    long elapsed = SplashActivity.this.adClosedTime - SplashActivity.this.adRequestTime;
                    Log.v(SplashActivity.TAG, StringDecoder.decode("") + elapsed);
                    // Closed almost immediately: navigate once the activity is resumed again
                    if (elapsed < 500) {
                        SplashActivity.this.jumpOnResume.set(true);
                    } else {
                        SplashActivity.this.jumpToMain();
                    }
                }

                @Override
                public void onAdImpression(String position, String source) {
                    super.onAdImpression(position, source);
                    if (ActivityUtils.isFinishingOrDestroyed(SplashActivity.this)) {
                        return;
                    }
                    // The three report events follow the same priority as requestSplashAd: the ad
                    // extra, then the finish extra, then the default.
                    if (SplashActivity.this.hasAdExtra()) {
                        ConsentUtils.recordShown();
                        ReportHelper.sendWithExtras(SplashActivity.this.getApplicationContext(), StringDecoder.decode(""), null, null);
                    } else if (SplashActivity.this.hasFinishExtra()) {
                        ReportHelper.sendWithExtras(SplashActivity.this.getApplicationContext(), StringDecoder.decode(""), null, null);
                    } else {
                        ReportHelper.sendWithExtras(SplashActivity.this.getApplicationContext(), StringDecoder.decode(""), null, null);
                    }
                }
            });
            this.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SplashActivity.this.onRootClickAfterTimeout(view);
                }
            });
        } catch (Exception unused) {
        }
    }

    @Override
    public void onBackPressed() {
        // When Prefs disables back, the press is ignored. If reading the flag throws, the default
        // back handling runs instead.
        try {
            if (Prefs.isBackDisabled()) {
                return;
            }
            super.onBackPressed();
        } catch (Exception unused) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The status bar flag is set before super.onCreate, and views are bound only after
        // setContentView supplies the ids.
        setTransparentStatusBar(true);
        super.onCreate(bundle);
        setContentView(R.layout.ao);
        StatusBarUtils.setLightStatusBar(this, true);
        // ButterKnife.bind builds SplashActivity_ViewBinding for this activity; the Unbinder is
        // kept so onDestroy can release the views.
        this.unbinder = ButterKnife.bind(this);
        initLaunchState();
        // requestSplashAd must run before startLoadingAnimation. On a skip it sets adLoadFinished,
        // so the bar starts the 600 ms run from 0 instead of the long run.
        requestSplashAd();
        forwardIntentExtra();
        startLoadingAnimation();
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the bound view fields. Cancelling the animator stops further update frames,
        // and the handlers also return early when the activity is finishing or destroyed.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onResume() {
        // Two routes to main: an ad from the listener path is still marked displayed, or a quick
        // close deferred navigation to this resume.
        super.onResume();
        if (this.adDisplayed) {
            jumpToMain();
        }
        if (this.jumpOnResume.getAndSet(false)) {
            jumpToMain();
        }
    }

    /**
     * With true, the bar runs 0 to 1000 over a configurable duration (default 16000 ms) handled by
     * onAnimationProgress. With false, it runs from the stored progress to 1000 in 600 ms via
     * onBarProgress. Either way the progressAnimator reference is replaced, so the caller must
     * cancel the old animator first.
     */
    public void startProgressAnimation(boolean startFromZero) {
        if (startFromZero) {
            this.progressAnimator = ValueAnimator.ofInt(0, 1000);
            this.progressAnimator.setDuration(Prefs.getLong(StringDecoder.decode(""), 16000L));
            this.progressAnimator.setInterpolator(new LinearInterpolator());
            this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    SplashActivity.this.onAnimationProgress(valueAnimator);
                }
            });
        } else {
            this.progressAnimator = ValueAnimator.ofInt(this.progress, 1000);
            this.progressAnimator.setDuration(600L);
            this.progressAnimator.setInterpolator(new LinearInterpolator());
            this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    SplashActivity.this.onBarProgress(valueAnimator);
                }
            });
        }
        this.progressAnimator.start();
    }

    private void startLoadingAnimation() {
        // For example, an ad that is already finished (from a skip) gives ofInt(0, 1000) over 600
        // ms; otherwise the long run starts.
        startProgressAnimation(!this.adLoadFinished);
    }
}
