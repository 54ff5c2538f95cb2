/*
 * Base for the app's screens. On creation it fixes portrait orientation, except on API 26, and can
 * draw the content behind a transparent status bar. It also runs shared startup setup and records
 * a preference flag. The stopped flag follows onStart/onStop, so back and home presses are ignored
 * while the screen is not visible. On the listed exempt screens, back opens an exit dialog, and
 * confirming it runs the default back behaviour.
 */
package com.jaldevex.file.app.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.noober.background.BackgroundLibrary;
import com.jaldevex.file.app.appspecialoptimize.activity.TCApplicationClearActivity;
import com.jaldevex.file.app.dupicatephoto.TCSimilarActivity;
import com.jaldevex.file.app.fileclean.activity.DeepCleanAct;
import com.jaldevex.file.app.fileclean.activity.FileCleanAct;
import com.jaldevex.file.app.largefile.TCLargeFileAct;
import com.jaldevex.file.app.runningapp.activity.BatteryInfoAct;
import com.jaldevex.file.app.runningapp.activity.RunningAppManageAct;
import com.jaldevex.file.app.security.activity.SecurityResultActivity;
import com.jaldevex.file.utils.ATTUtil;

import java.util.Arrays;
import java.util.List;

import unnamed.FeatureFlags;
import unnamed.StringDecoder;
import unnamed.Tracker;
import unnamed.ViewAnimHelper;
import unnamed.ExitDialog;
import unnamed.PrefsManager;
import unnamed.StartupInitializer;

public class BaseActivity extends AppCompatActivity {

    private final String simpleName;
    private ExitDialog exitDialog;


    protected boolean stopped = false;
    private String[] statusKeys = {StringDecoder.decode(""), StringDecoder.decode("")};

    private boolean backConfirmEnabled = true;
    private List<String> exemptActivities;
    protected boolean transparentStatusBar;

    {
        simpleName = getClass().getSimpleName();
        // isExemptActivity looks for getLocalClassName() in this list by exact string equality, so
        // only a screen whose local name equals one of these full names gets the exit dialog.
        exemptActivities = Arrays.asList(SecurityResultActivity.class.getCanonicalName(),
                TCApplicationClearActivity.class.getCanonicalName(),
                TCSimilarActivity.class.getCanonicalName(),
                BatteryInfoAct.class.getCanonicalName(),
                RunningAppManageAct.class.getCanonicalName(),
                FileCleanAct.class.getCanonicalName(),
                DeepCleanAct.class.getCanonicalName(),
                TCLargeFileAct.class.getCanonicalName());
    }

    public BaseActivity() {
    }

    /**
     * Called only from the dialog's exit listener; it calls super.onBackPressed directly so the
     * exit dialog is not opened a second time.
     */
    private void finishApp() {
        if (FeatureFlags.isEnabled(StringDecoder.decode(""))) {
            Tracker.INSTANCE.track(this, StringDecoder.decode(""));
        }
        super.onBackPressed();
    }

    /**
     * Runs inside onCreate after super.onCreate, so the flag must already be set by then.
     */
    private void setupWindow() {

        if (!isTransparentStatusBar()) {
            return;
        }
        Window window = getWindow();

        // lay the content out behind a transparent status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Required for setStatusBarColor below to have any effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void showExitDialog() {
        // A new dialog is created on every call, and the field keeps only the latest one for
        // dismissExitDialog.
        exitDialog = ExitDialog.creator.create();
        exitDialog.setOnExitListener(() -> finishApp());
        exitDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
    }

    public void dismissExitDialog() {
        // dismissAllowingStateLoss lets this run even after the state has been saved; any
        // exception is swallowed, so calling it with no dialog shown has no effect.
        try {
            if (exitDialog != null) {
                exitDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        if (stopped || isFinishing()) {
            return;
        }
        // Both checks must pass: a screen that is not exempt, or one that has turned confirmation
        // off, goes straight to the default back behaviour.
        if (isExemptActivity() && backConfirmEnabled) {
            showExitDialog();
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any layout inflation.
        BackgroundLibrary.inject(this);
        // VERSION_CODES.O is API 26. On that release the requested orientation is left unchanged,
        // and on every other release it is forced to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setupWindow();
        StartupInitializer.init(getApplicationContext());
        ATTUtil.observeAtt(this, getApplicationContext());
        PrefsManager.getInstance().putBoolean(StringDecoder.decode(""), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewAnimHelper.release();

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The home button finishes the screen directly, so on the exempt screens it bypasses the
        // exit dialog that back shows.
        if (item.getItemId() == android.R.id.home) {
            if (!isFinishing() && !stopped) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        // Set before super.onStop so back and home presses are already ignored while the stop
        // proceeds.
        stopped = true;
        super.onStop();

    }

    private boolean isExemptActivity() {
        return exemptActivities.contains(getLocalClassName());
    }

    private boolean isTransparentStatusBar() {
        return transparentStatusBar;
    }

    public boolean isBackConfirmEnabled() {
        return backConfirmEnabled;
    }

    /** Called before super.onCreate: the screen lays its content out behind a transparent status bar. */
    protected void setTransparentStatusBar(boolean transparentStatusBar) {
        this.transparentStatusBar = transparentStatusBar;
    }

    /**
     * Turning this off on an exempt screen makes back behave as on any other screen.
     */
    public void setBackConfirmEnabled(boolean backConfirmEnabled) {
        this.backConfirmEnabled = backConfirmEnabled;
    }
}
