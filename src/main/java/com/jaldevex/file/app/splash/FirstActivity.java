/*
 * Drives a first-launch flow: a privacy consent screen, a timed progress bar, a storage permission
 * request, a scan animation and a result screen. When a stored boolean preference is true,
 * onCreate instead forwards to SplashActivity and finishes. Otherwise tapping the open button runs
 * progressAnimator from 0 to 1000; reaching 1000 requests permissions, and the result either shows
 * an ad first or goes straight to startScanAnimation. The ScanFragment callback and the Lottie end
 * listener both lead to showResultOrHome, whose buttons open MainActivity. The flags scanStarted,
 * adLoaded and permissionGranted are shared across these callbacks and decide which branch each
 * step takes.
 */
package com.jaldevex.file.app.splash;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.file.app.main.MainActivity;
import com.jaldevex.file.app.permission.PUI;
import com.jaldevex.file.app.service.StayService;
import com.jaldevex.file.utils.ATTUtil;
import com.jaldevex.sweep.master.app.file.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.AnalyticsConfig;
import unnamed.AdCallback;
import unnamed.IntentUtils;
import unnamed.Prefs;
import unnamed.PrefsManager;
import unnamed.ScanFragment;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.Tracker;
import kotlin.Unit;

public class FirstActivity extends BaseActivity {

    @BindView(R.id.io)
    AppCompatCheckBox checkBox;
    @BindView(R.id.a1k)
    ViewGroup privacyConfirmLayout;
    //Privacy
    @BindView(R.id.a1m)
    TextView privacyContent1;
    @BindView(R.id.a1p)
    TextView privacyContent4;
    @BindView(R.id.a1q)
    TextView privacyContent5;
    @BindView(R.id.by)
    TextView adNotice;
    @BindView(R.id.a0l)
    ViewGroup openBtn;
    @BindView(R.id.a47)
    TextView scanResultOpenBtn;
    @BindView(R.id.wo)
    ProgressBar loadingProgressbar;
    @BindView(R.id.js)
    TextView continueTip;
    @BindView(R.id.start)
    TextView start;

    //Junk Scanning page
    @BindView(R.id.ao)
    ViewGroup actStartScanningLayout;
    @BindView(R.id.ap)
    ViewGroup actStartScanResultLayout;

    @BindView(R.id.v_)
    LottieAnimationView junkScanningView;

    private Unbinder unbinder;
    /**
     * Holds whichever progress animator is running: first the slow 0 to 1000 run, then possibly a
     * 600 ms run that replaces it.
     */
    private ValueAnimator progressAnimator;
    /**
     * Set when the open button is tapped; once true, the ad notice link, the privacy link, the
     * close button and repeat open taps do nothing, and loadSplashAd returns early.
     */
    private boolean scanStarted = false;
    /**
     * Set only on the ad branch of onPermissionResult; showResultOrHome reads it to choose between
     * the delayed and the immediate result layout.
     */
    private boolean permissionGranted = false;
    /**
     * Set when the splash ad either loads or fails, so either outcome lets onProgressUpdate cut
     * the slow run short.
     */
    private boolean adLoaded;

    /**
     * Progress on a 0 to 1000 scale; the label shows progress / 10, so 1000 displays as 100 and
     * 142 as 14.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, true);
        boolean shouldRun = PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), false);
        // On this forward path setContentView and ButterKnife.bind never run, so unbinder,
        // junkScanningView and progressAnimator stay null; onDestroy checks for that.
        if (shouldRun) {
            // First show splash
            Intent toSplash = new Intent(this, SplashActivity.class);
            Intent originIntent = getIntent();
            Intent intent = IntentUtils.merge(toSplash, originIntent);
            startActivity(intent);
            finish();
            return;
        }
        Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
        setContentView(R.layout.ap);
        // Views must be bound before setupPrivacyText, which writes to them.
        unbinder = ButterKnife.bind(this);

        setupPrivacyText();

        AnalyticsConfig.setIdentity(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Posted 500 ms after the ad is shown in onPermissionResult: it reveals the scanning layout
     * without starting the scan, and lets a tap on it start the scan rather than waiting for the
     * ad to close.
     */
    private void setupScanClick() {
        if (ActivityUtils.isFinishingOrDestroyed(FirstActivity.this)) {
            return;
        }
        actStartScanningLayout.setOnClickListener(this::onScanClick);
        startScanAnimation(false);
    }

    private void onScanClick(View view) {
        // Scan
        hideAd();
        startScanAnimation(true);
        // Disabling clicks after the scan starts keeps a second tap from replacing ScanFragment
        // and restarting the scan.
        actStartScanningLayout.setClickable(false);
    }

    /**
     * Runs when ScanFragment reports it is done; the Unit return type lets this method reference
     * be passed to setCallback.
     */
    private Unit onFragmentFinished() {
        showResultOrHome();
        return null;
    }

    private void showFragment() {
        ScanFragment fragment = new ScanFragment();
        fragment.setCallback(this::onFragmentFinished);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved, for example when an ad-closed callback arrives while the activity is
        // stopped; the transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.jp, fragment, StringDecoder.decode("")).commitAllowingStateLoss();
    }

    /**
     * With startScan false it only swaps the privacy layout for the scanning layout and loads the
     * looping Lottie animation; with true it also adds ScanFragment and plays the animation. Each
     * call adds one more animator listener and calls StayService.start.
     */
    private void startScanAnimation(boolean startScan) {
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return;
        }

        privacyConfirmLayout.setVisibility(View.GONE);
        actStartScanningLayout.setVisibility(View.VISIBLE);

        if (junkScanningView != null) {
            junkScanningView.setAnimation(StringDecoder.decode(""));
            junkScanningView.setRepeatCount(LottieDrawable.INFINITE);

            if (startScan) {
                showFragment();
                junkScanningView.playAnimation();
            }

            junkScanningView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener can fire after the user has left, so the activity state is
                    // checked before touching views.
                    if (ActivityUtils.isFinishingOrDestroyed(FirstActivity.this)) {
                        return;
                    }
                    showResultOrHome();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        StayService.start(this);
    }

    private void onProgressUpdate(ValueAnimator animation) {
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return;
        }
        // After 1500 ms of the slow run, once adLoaded is true, the remaining distance goes to a
        // 600 ms run. With the default 14000 ms, at 2000 ms progress is about 142, so the new run
        // goes from 142 to 1000 in 600 ms. On this branch progress is not updated, so the label
        // keeps the previous frame's value.
        if (progressAnimator.getCurrentPlayTime() > 1500 && adLoaded) {
            progressAnimator.cancel();
            startProgressAnimation(false);
        } else {
            progress = (int) animation.getAnimatedValue();
            loadingProgressbar.setProgress(progress);
            // Reaching 1000 here means no ad result arrived in time and the full stored duration
            // has passed; the animator is cancelled before permissions are requested.
            if (progress >= 1000) {
                progressAnimator.cancel();
                requestStoragePermissions();
            }
        }
        start.setText((progress / 10) + StringDecoder.decode(""));

    }

    private void loadSplashAd() {
        // No ad is requested once the scan flow has begun.
        if (scanStarted) {
            return;
        }
        Tracker.INSTANCE.load(this, StringDecoder.decode(""), new AdCallback() {
            @Override
            public void onAdLoaded(String priceName, String networkName) {
                super.onAdLoaded(priceName, networkName);
                adLoaded = true;
            }

            @Override
            public void onError(String priceName, String networkName) {
                super.onError(priceName, networkName);
                adLoaded = true;
            }
        });
    }

    private void startProgressAnimation(boolean startFromZero) {
        if (startFromZero) {
            progressAnimator = ValueAnimator.ofInt(0, 1000);
            // The slow run's length comes from a stored long, 14000 ms when none is stored.
            progressAnimator.setDuration(Prefs.getLong(StringDecoder.decode(""), 14000L));
            progressAnimator.setInterpolator(new LinearInterpolator());

            progressAnimator.addUpdateListener(this::onProgressUpdate);
        } else {
            progressAnimator = ValueAnimator.ofInt(progress, 1000);
            progressAnimator.setDuration(600);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ActivityUtils.isFinishingOrDestroyed(FirstActivity.this)) {
                        return;
                    }
                    progress = (int) animation.getAnimatedValue();
                    loadingProgressbar.setProgress(progress);
                    // This run is not cancelled here; it stops on its own at its end value of
                    // 1000.
                    if (progress >= 1000) {
                        requestStoragePermissions();
                    }

                    start.setText((progress / 10) + StringDecoder.decode(""));
                }
            });
        }
        progressAnimator.start();
    }

    private void setupPrivacyText() {
        try {
            String appName = getString(R.string.cc);
            privacyContent1.setText(getString(R.string.p0, appName));

            Spanned htmlText = Html.fromHtml(getString(R.string.p3));
            privacyContent4.setText(htmlText);

            String additionInfo = getString(R.string.qs);
            String content5 = String.format(getString(R.string.p4), additionInfo);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content5);
            // indexOf finds the clickable part inside the formatted text; if it is missing, -1
            // makes setSpan throw, the catch skips setText, and privacyContent5 keeps its layout
            // text.
            int targetStart = content5.indexOf(additionInfo);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (scanStarted) {
                        return;
                    }
                    Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(StringDecoder.decode("")));
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                    ds.setUnderlineText(false);
                }

            };
            spannableStringBuilder.setSpan(span, targetStart, targetStart + additionInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyContent5.setText(spannableStringBuilder);

            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            privacyContent5.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
        }

        // Outside the try, so the ad request starts even if building the privacy text fails.
        loadSplashAd();
    }

    @OnClick({R.id.by, R.id.close, R.id.a0l, R.id.a47, R.id.a5k})
    public void onClick(View view) {

        // Analytics events are logged before the scanStarted checks, so taps ignored during the
        // scan are still counted.
        switch (view.getId()) {
            case R.id.by:
                try {
                    if (scanStarted) {
                        return;
                    }
                    Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.a0l:
                Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
                if (scanStarted) {
                    return;
                }
                // Setting scanStarted before the animation starts makes any later tap on the open
                // button a no-op.
                scanStarted = true;
                loadingProgressbar.setVisibility(View.VISIBLE);
                startProgressAnimation(true);
                break;
            case R.id.a47:
                Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
                Intent intent = new Intent(this, MainActivity.class);
                // The extras depend on ATTUtil.isAttEnabledDefault(), the same check
                // showResultOrHome uses to pick this button's label.
                if (ATTUtil.isAttEnabledDefault()) {
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                startActivity(intent);
                finish();
                break;
            case R.id.a5k:
                Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
                Intent junkIntent = new Intent(this, MainActivity.class);
                junkIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(junkIntent);
                finish();
                break;
            case R.id.close:
                Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
                if (scanStarted) {
                    return;
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cancelling the running animations keeps their listeners from firing after the views are
        // unbound.
        if (junkScanningView != null && junkScanningView.isAnimating()) {
            junkScanningView.cancelAnimation();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    private void requestStoragePermissions() {
        // Stores a boolean preference as true before the request; this class never writes false to
        // it.
        PrefsManager.getInstance().putBoolean(StringDecoder.decode(""), true);
        List<String> permissions = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""));
        PUI.requestPermissions(this, permissions, this::onPermissionResult);
    }

    /**
     * The granted and denied lists are not read, so the flow continues the same way whatever the
     * user chose.
     */
    private void onPermissionResult(List<String> granted, List<String> deniedForever, boolean denied) {

        scanStarted = true;

        // If the ad can be shown, the scan starts when it closes; otherwise the native ad is
        // removed and the scan starts at once.
        boolean canShow = Tracker.INSTANCE.canShow(this, StringDecoder.decode(""));
        if (canShow) {
            Tracker.INSTANCE.show(this, StringDecoder.decode(""), new AdCallback() {
                @Override
                public void onAdClosed(String pricename, String s) {
                    super.onAdClosed(pricename, s);
                    if (ActivityUtils.isFinishingOrDestroyed(FirstActivity.this)) {
                        return;
                    }
                    hideAd();
                    actStartScanningLayout.setClickable(false);
                    startScanAnimation(true);
                }
            });
            // permissionGranted marks that this ad branch was taken; setupScanClick also runs 500
            // ms later, so the scan can start from a tap or from the ad closing.
            permissionGranted = true;
            Analytics.trackEvent(this, StringDecoder.decode(""), StringDecoder.decode(""));
            new Handler().postDelayed(this::setupScanClick, 500);
        } else {
            hideAd();
            Analytics.trackEvent(this, StringDecoder.decode(""), StringDecoder.decode(""));
            startScanAnimation(true);
        }
    }

    private void showResultOrHome() {
        if (!ATTUtil.isAttEnabledDefault()) {
            scanResultOpenBtn.setText(R.string.file_manager);
        } else {
            scanResultOpenBtn.setText(R.string.q7);
        }
        String id = StringDecoder.decode("");
        // The result layout appears after 800 ms only on this branch; otherwise it appears at
        // once. On the ad branch permissionGranted is true, so this branch then also needs
        // ATTUtil.isAttEnabledDefault() to be true.
        if (Tracker.INSTANCE.canShow(this, id) && (ATTUtil.isAttEnabledDefault() || !permissionGranted)) {
            Tracker.INSTANCE.markShown(this, id);
            Analytics.trackEvent( this, StringDecoder.decode(""), StringDecoder.decode(""));
            new Handler().postDelayed(this::showScanResultLayout, 800);
        } else {
            Analytics.trackEvent(this, StringDecoder.decode(""), StringDecoder.decode(""));
            actStartScanningLayout.setVisibility(View.GONE);
            actStartScanResultLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideAd() {
        String nativeId = StringDecoder.decode("");
        Tracker.INSTANCE.removeAd(this, nativeId);
    }

    private void showScanResultLayout() {
        // The 800 ms delay can outlast the activity, so its state is checked before changing
        // views.
        if (ActivityUtils.isFinishingOrDestroyed(this)) {
            return;
        }
        actStartScanningLayout.setVisibility(View.GONE);
        actStartScanResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Back does nothing on any step, so this screen is left only through the close button before
     * the scan starts or through the result buttons.
     */
    @Override
    public void onBackPressed() {
        // Ignored
    }
}
