/*
 * Guides the user to grant notification access, then hands off to the notification cleaner.
 * Pressing the allow button opens the system settings screen, shows AppUsgGuideWindowActivity over
 * it after a short delay and starts polling for access. When access turns on, the poll brings this
 * screen back with CLEAR_TOP, and onResume or onNewIntent set RESULT_OK and call finish. finish
 * opens NotificationCleanerActivity when access is on and ATTUtil allows it. The two Disposable
 * fields are these timers, and onResume cancels both so polling stops once the user is back.
 */
package com.jaldevex.file.app.permissionguide;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.file.app.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.jaldevex.file.utils.ATTUtil;
import com.jaldevex.sweep.master.app.file.R;

import java.util.concurrent.TimeUnit;

import unnamed.BackgroundTask;
import io.reactivex.disposables.Disposable;
import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.StatusBarUtils;
import unnamed.NotificationAccess;
import unnamed.Logger;
import unnamed.MainThreadScheduler;
import unnamed.PrefsManager;

public class NotificationGuideActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_REQUEST_CODE = StringDecoder.decode("");
    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    private static final String TAG = NotificationGuideActivity.class.getSimpleName();
    @BindView(R.id.hr)
    TextView allowBtn;
    @BindView(R.id.a05)
    LottieAnimationView animationView;
    /**
     * Repeating 200 ms poll for notification access; disposed once access is seen, on resume or on
     * destroy.
     */
    private Disposable permissionCheckTimer;
    private int requestCode = -1;
    /**
     * One-shot 300 ms delay before the guide overlay; disposed by its own tick and also on resume.
     */
    private Disposable settingsOpenTimer;
    /**
     * Empty by default, which keeps tvResult hidden in initViews.
     */
    private String statusText = "";
    @BindView(R.id.a_g)
    TextView tvResult;
    @BindView(com.tradplus.ads.facebook.R.id.toolbar)
    Toolbar toolbar;

    /**
     * The tick value is ignored; each tick only re-reads the access state. Polling continues until
     * access is on, then stops even when the activity was already finishing and no relaunch was
     * sent.
     */
    private void relaunchIfGranted(Long l) throws Exception {
        if (isNotificationGranted()) {
            if (!ActivityUtils.isFinishingOrDestroyed(this)) {
                Intent intent = new Intent(this, NotificationGuideActivity.class);
                // CLEAR_TOP removes whatever is stacked above this activity in its task, such as
                // the guide overlay, so the user lands back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            this.permissionCheckTimer.dispose();
        }
    }

    private void playLottieAnimation() {
        // The composition is loaded synchronously on the calling thread before playback.
        this.animationView.setComposition(LottieComposition.Factory.fromFileSync(this, StringDecoder.decode("")));
        // A repeat count of 1 plays the animation twice in all: once, plus one repeat.
        this.animationView.setRepeatCount(1);
        this.animationView.playAnimation();
    }

    private void openNotificationSettings() {
        Analytics.logSettingsOpened(this);
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The return from settings is checked in onResume, which closes this screen once
            // access is on.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            // Fall back to launching the settings component directly
            try {
                Intent settingsIntent = new Intent();
                // The fallback names an explicit settings component and opens it in a new task.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsIntent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
                settingsIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivityForResult(settingsIntent, 2);
            } catch (Exception e2) {
                // Both launches failed, so no timers start, and the dialog's only button dismisses
                // it.
                Analytics.logSettingsOpenFailed(this);
                new AlertDialog.Builder(this).setMessage(R.string.op).setPositiveButton(R.string.q6, (dialog, which) -> dismissDialog(dialog, which)).create().show();
                return;
            }
        }
        // Reached only when one of the two launches succeeded.
        Intent guideIntent = new Intent(this, AppUsgGuideWindowActivity.class);
        String guideTitle = getString(R.string.mj, getString(R.string.cc));
        guideIntent.putExtra(StringDecoder.decode(""), guideTitle);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Show the guide overlay on top of the settings screen, then poll until access is granted
        this.settingsOpenTimer = BackgroundTask.delay(300L, timeUnit).observeOn(MainThreadScheduler.getMainScheduler()).subscribe(tick -> showGuideWindow(guideIntent, tick));
        // Checks every 200 ms, so access granted at 1000 ms is seen on the fifth tick.
        this.permissionCheckTimer = BackgroundTask.interval(200L, timeUnit).subscribe(tick -> relaunchIfGranted(tick));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra(EXTRA_REQUEST_CODE) != null) {
            this.requestCode = intent.getIntExtra(EXTRA_SOURCE, 0);
        }
    }

    private void initViews() {
        setContentView(R.layout.aa);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getTitleText());
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Top padding equal to the status bar height keeps that view's content below the
        // transparent status bar set in onCreate.
        findViewById(R.id.a3p).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        if (!"".equals(this.statusText)) {
            this.tvResult.setVisibility(View.VISIBLE);
            this.tvResult.setText(this.statusText);
        } else {
            this.tvResult.setVisibility(View.INVISIBLE);
        }
        this.allowBtn.setOnClickListener(this);
        playLottieAnimation();
    }

    private boolean isNotificationGranted() {
        // Reports false while finishing or destroyed, even if access is on, so the poll never
        // relaunches a closing screen.
        if (!ActivityUtils.isFinishingOrDestroyed(this) && NotificationAccess.isEnabled(getBaseContext())) {
            return true;
        }
        return false;
    }

    private void showGuideWindow(Intent intent, Long l) throws Exception {
        if (!ActivityUtils.isFinishingOrDestroyed(this)) {
            startActivity(intent);
            overridePendingTransition(R.anim.aq, 0);
        }
        // Disposing after the single delayed emission releases the timer; the overlay is skipped
        // if this screen is already closing.
        this.settingsOpenTimer.dispose();
    }

    @Override
    public void finish() {
        // Every exit passes through here, including a back press, so the cleaner opens whenever
        // access is on and ATTUtil agrees; the enabled setting is stored in PrefsManager first.
        if (NotificationAccess.isEnabled(this) && ATTUtil.isAttEnabledDefault()) {
            Analytics.logPermissionGranted(this);
            Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            PrefsManager.getInstance().setNotificationCleanEnabled(true);
            Intent intent = new Intent(this, NotificationCleanerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        if (view == this.allowBtn) {
            Analytics.logAllowClicked(this);
            openNotificationSettings();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setTransparentStatusBar(true);
        super.onCreate(bundle);
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(TAG, StringDecoder.decode(""));
        // A new intent ends the flow whatever the access state: the result is OK and the screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home || isFinishing()) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The home arrow behaves like back, which ends in finish above.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(TAG, StringDecoder.decode(""));
        // Back from settings or the overlay, both timers stop before access is checked.
        if (this.permissionCheckTimer != null && !this.permissionCheckTimer.isDisposed()) {
            this.permissionCheckTimer.dispose();
        }
        if (this.settingsOpenTimer != null && !this.settingsOpenTimer.isDisposed()) {
            this.settingsOpenTimer.dispose();
        }
        // Access already on: report RESULT_OK and close, which in turn may open the cleaner.
        if (isNotificationGranted() && !ActivityUtils.isFinishingOrDestroyed(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the poll timer is disposed here; the delay timer is disposed by its own tick or in
        // onResume.
        if (this.permissionCheckTimer != null) {
            this.permissionCheckTimer.dispose();
        }
    }

    private String getTitleText() {
        return getString(R.string.rr);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
