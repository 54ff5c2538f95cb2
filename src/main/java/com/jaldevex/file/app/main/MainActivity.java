/*
 * Hosts a two-page ViewPager kept in step with a bottom navigation bar, and sends launch intents
 * that carry a shortcut category extra on to the matching feature screen. On a fresh start,
 * onCreate builds the views, routes the intent, runs permission prompts and starts services;
 * onNewIntent routes each later intent. A launch counter in PrefsManager is raised from several
 * places and, once it reaches a threshold, onResume shows a feedback dialog a single time. The
 * exitDialogEnabled flag gates the back-press exit dialog: it is set at the end of onCreate and
 * cleared after each dialog result.
 */
package com.jaldevex.file.app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.arrange.go.activity.JMOptimizeActivity;
import com.bytedance.applog.AppLog;
import com.jaldevex.file.MyApplication;
import com.jaldevex.file.app.appmanager.AppManagerActivity;
import com.jaldevex.file.app.base.BaseActivity;
import com.jaldevex.file.app.dupicatephoto.TCSimilarActivity;
import com.jaldevex.file.app.fileclean.activity.DeepCleanAct;
import com.jaldevex.file.app.fileclean.activity.FileCleanAct;
import com.jaldevex.file.app.largefile.TCLargeFileAct;
import com.jaldevex.file.app.main.view.BottomNavigationBar;
import com.jaldevex.file.app.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.jaldevex.file.app.permission.PUI;
import com.jaldevex.file.app.permissionguide.NotificationGuideActivity;
import com.jaldevex.file.app.runningapp.activity.BatteryInfoAct;
import com.jaldevex.file.app.runningapp.activity.RunningAppManageAct;
import com.jaldevex.file.app.security.activity.SecurityResultActivity;
import com.jaldevex.file.app.service.StayService;
import com.jaldevex.file.app.settings.SettingsActivity;
import com.jaldevex.file.app.widgets.FeedbackDialog;
import com.jaldevex.file.utils.ATTUtil;
import com.jaldevex.sweep.master.app.file.R;

import java.util.Arrays;
import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsConfig;
import unnamed.ExitDialogFragment;
import unnamed.HomeFragment;
import unnamed.Logger;
import unnamed.NotificationAccess;
import unnamed.NotificationPromptPolicy;
import unnamed.Prefs;
import unnamed.PrefsManager;
import unnamed.StartupInitializer;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.FileMgrFragment;
import unnamed.Tracker;

public class MainActivity extends BaseActivity {
    /**
     * Tag passed to every Logger call in this activity.
     */
    private static final String logTag = StringDecoder.decode("");
    /**
     * Key read from the saved state to restore the selected tab after recreation.
     */
    private static final String selectedItemKey = StringDecoder.decode("");
    @BindView(R.id.abi)
    ViewPager viewPager;
    @BindView(R.id.h0)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Stays false until onCreate finishes, so a back press before then skips the exit dialog.
     */
    private boolean exitDialogEnabled = false;

    /**
     * Clearing the flag after either answer means that after choosing to stay, the next back press
     * goes straight to super.onBackPressed instead of asking again.
     */
    private void onExitDialogResult(boolean exit) {
        if (exit){
            finish();
        }
        exitDialogEnabled = false;
    }

    /**
     * Called from onStart only while the permission is not granted, and it requests only when the
     * platform says no rationale needs showing.
     */
    private void requestPermissionIfNeeded() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.decode(""))) {
            try {
                ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode("")},1011);
            } catch (IllegalArgumentException e) {
                // a permission name that the platform refuses asks nothing, as PUI does
            }
        }
    }

    private void handleIntent(Intent intent) {
        routeIntent(intent);
    }

    /**
     * Reuses the incoming intent itself, changing its target class and starting it, so every extra
     * it already holds reaches the feature screen.
     */
    private void routeIntent(Intent intent) {
        String shortCutCategory=null;
        String referer="";

        if (intent.hasExtra(StringDecoder.decode(""))) {
            shortCutCategory =intent.getStringExtra(StringDecoder.decode(""));
            Logger.log(logTag,StringDecoder.decode("")+shortCutCategory);
        }

        if (intent.hasExtra(StringDecoder.decode(""))) {
            referer =intent.getStringExtra(StringDecoder.decode(""));
            Logger.log(logTag, StringDecoder.decode("")+referer);
        }

        // Without a category, the activity stays on its own pages and nothing is started.
        if (TextUtils.isEmpty(shortCutCategory)) {
            return;
        }

        // Resolve the shortcut category to the screen it opens
        int destination;
        // Switches on hashCode and then checks equals, so a different string that shares a hash
        // still maps to -1 and is ignored.
        switch (shortCutCategory.hashCode()) {
            case -1690947680:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 1;
                    break;
                }
                destination = -1;
                break;
            case -1435685949:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 2;
                    break;
                }
                destination = -1;
                break;
            case -1361632588:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 0;
                    break;
                }
                destination = -1;
                break;
            case -1274890954:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 6;
                    break;
                }
                destination = -1;
                break;
            case -644372944:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 7;
                    break;
                }
                destination = -1;
                break;
            case -625596190:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 3;
                    break;
                }
                destination = -1;
                break;
            case -418218097:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 11;
                    break;
                }
                destination = -1;
                break;
            case 73865950:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 12;
                    break;
                }
                destination = -1;
                break;
            case 94746185:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 4;
                    break;
                }
                destination = -1;
                break;
            case 758750007:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 10;
                    break;
                }
                destination = -1;
                break;
            case 949122880:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 9;
                    break;
                }
                destination = -1;
                break;
            case 1055222114:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 8;
                    break;
                }
                destination = -1;
                break;
            case 2129330630:
                if (shortCutCategory.equals(StringDecoder.decode(""))) {
                    destination = 5;
                    break;
                }
                destination = -1;
                break;
            default:
                destination = -1;
                break;
        }

        // Some categories share a screen: 0 and 1 both open battery info, and 3 and 4 both open
        // the optimize screen, which also receives the category and referer.
        switch (destination) {
            case 0:
            case 1:
                intent.setClass(this, BatteryInfoAct.class);
                break;
            case 2:
                intent.setClass(this, RunningAppManageAct.class);
                break;
            case 3:
            case 4:
                intent.setClass(this, JMOptimizeActivity.class);
                intent.putExtra(StringDecoder.decode(""),shortCutCategory);
                intent.putExtra(StringDecoder.decode(""),referer);
                break;
            case 5:
                intent.setClass(this, FileCleanAct.class);
                break;
            case 6:
                intent.setClass(this, DeepCleanAct.class);
                break;
            case 7:
                intent.setClass(this, SettingsActivity.class);
                break;
            case 8:
                // Reads getIntent rather than the parameter; the two match because onNewIntent
                // calls setIntent before routing.
                if (getIntent().hasExtra(StringDecoder.decode("")) && getIntent().getStringExtra(StringDecoder.decode("")).equalsIgnoreCase(StringDecoder.decode(""))) {
                    Analytics.logEvent(this,StringDecoder.decode(""));
                }

                // Without notification access, the guide opens under request code 2, and the
                // return skips startActivity; onActivityResult handles the outcome.
                if (!NotificationAccess.isEnabled(this)) {
                    Intent jumpIntent = new Intent(this,NotificationGuideActivity.class);
                    startActivityForResult(jumpIntent,2);
                    return;
                }

                intent.setClass(this, NotificationCleanerActivity.class);
                break;
            case 9:
                intent.setClass(this, SecurityResultActivity.class);
                break;
            case 10:
                intent.setClass(this, TCLargeFileAct.class);
                break;
            case 11:
                intent.setClass(this, AppManagerActivity.class);
                break;
            case 12:
                intent.setClass(this, TCSimilarActivity.class);
                break;
            // An unmatched category (-1) returns without starting anything.
            default:
                return;


        }
        startActivity(intent);
        overridePendingTransition(R.anim.ap,android.R.anim.fade_out);


    }

    /**
     * Callback passed to PUI; the result is not acted on.
     */
    private static void onPermissionResult(List list, List list1, boolean granted) {}

    /**
     * Prompts and raises the launch count only on a plain launch, where the extra is missing or
     * empty, so shortcut launches skip them. On Android 13 and above, the permission goes through
     * PUI; on older versions, the guide dialog appears only when the policy allows it. Startup
     * init and the service run on every call.
     */
    private void initPermissionsAndServices() {
        if (getIntent()!=null && (!getIntent().hasExtra(StringDecoder.decode(""))
                || TextUtils.isEmpty(getIntent().getStringExtra(StringDecoder.decode(""))))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PUI.requestPermissions(this, Arrays.asList(new String[]{StringDecoder.decode("")}), (list, list1, granted) -> onPermissionResult(list, list1, granted));
            } else if (NotificationPromptPolicy.shouldPrompt()) {
                showNotificationGuideDialog();
            }
            PrefsManager.getInstance().increaseLaunchCount();
        }
        StartupInitializer.init(getApplicationContext());
        StayService.start(this);
    }

    /**
     * ButterKnife.bind must follow setContentView, since it looks the views up in that layout; the
     * three arrays are index-aligned per tab (label, then two icons).
     */
    private void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.ac);
        ButterKnife.bind(this);
        bottomNavigationBar.setItemsWithoutBadges(
                new int[]{R.string.ja
                        ,R.string.ii,}
                , new int[]{R.drawable.kg
                        ,R.drawable.k5,}
                , new int[]{R.drawable.kh
                        ,R.drawable.k6,});
        // Swipes update the bar through this listener, and bar taps move the pager through
        // selectPage, so each stays in step with the other.
        viewPager.addOnPageChangeListener(bottomNavigationBar);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){

            @Override
            public Fragment getItem(int position) {
                // getCount is 2, so only positions 0 (home) and 1 (file manager) are ever asked
                // for.
                if (position == 0) {
                    return HomeFragment.newInstance();
                }
                return FileMgrFragment.getInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

        });
        viewPager.setOffscreenPageLimit(2);
        bottomNavigationBar.setOnItemSelectedListener(position -> selectPage(position));
        StatusBarUtils.setLightStatusBar(this,true);
        // On recreation, only the tab is restored and the intent is not routed again, so a
        // shortcut screen is not reopened.
        if (savedInstanceState != null) {
            int currItem = savedInstanceState.getInt(selectedItemKey, 0);
            bottomNavigationBar.setSelectedItem(currItem);
        } else {
            handleIntent(getIntent());
        }

    }

    private void selectPage(int position) {
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Request code 2 comes from the notification guide; the resultCode is ignored, and access is
     * checked again directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 2:
                if (NotificationAccess.isEnabled(this)) {
                    Analytics.onAccessGranted(this);
                    Analytics.logParamEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog only when ExitDialogFragment.shouldShow agrees and exitDialogEnabled is
     * set; otherwise back behaves normally.
     */
    @Override
    public void onBackPressed() {
        ExitDialogFragment exitDialog = ExitDialogFragment.newInstance();
        if (ExitDialogFragment.shouldShow(getApplicationContext()) && exitDialogEnabled){
            exitDialog.setOnExitListener(exit -> onExitDialogResult(exit));
            exitDialog.show(getSupportFragmentManager(),StringDecoder.decode(""));
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs.
        setTransparentStatusBar(true);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, true);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        AppLog.onEventV3(StringDecoder.decode(""), bundle);
        // Views are built and the intent routed before the permission prompts and services start.
        initViews(savedInstanceState);
        initPermissionsAndServices();
        Logger.log(logTag, StringDecoder.decode("") + AppLog.getUserUniqueID() + StringDecoder.decode("") + AppLog.getSessionId());
        if (getIntent() != null) {
            // When this extra holds the matching value, the launch count rises here too,
            // independent of the rise in initPermissionsAndServices.
            if (getIntent().hasExtra(StringDecoder.decode("")) && TextUtils.equals(getIntent().getStringExtra(StringDecoder.decode("")), StringDecoder.decode(""))) {
                PrefsManager.getInstance().increaseLaunchCount();
            }
            // Reports only when attribution is ready, tracking is on, and the extra is present but
            // empty.
            if (ATTUtil.isAttributionReady() && Prefs.isTrackingEnabled() && getIntent().hasExtra(StringDecoder.decode("")) && TextUtils.isEmpty(getIntent().getStringExtra(StringDecoder.decode("")))) {
                Tracker.INSTANCE.report(this, StringDecoder.decode(""));
            }
        }
        // From here on, back presses can show the exit dialog; ExitDialogFragment is prepared for
        // that.
        exitDialogEnabled =true;
        ExitDialogFragment.prepare(getApplicationContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one in routeIntent's case 8, see this
        // new intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this preference is true, every resume adds one to the launch count, not just the
        // first.
        if (PrefsManager.getInstance().getBoolean(StringDecoder.decode(""), false)) {
            PrefsManager.getInstance().increaseLaunchCount();
        }
        // The shown flag is set before showing, so the dialog appears at most once; with a
        // threshold of 3, the first resume at a count of 3 or more shows it.
        if (!PrefsManager.getInstance().isFeedbackPromptShown() && PrefsManager.getInstance().getLaunchCount() >= Prefs.getFeedbackThreshold()) {
            PrefsManager.getInstance().setFeedbackPromptShown();
            FeedbackDialog.newInstance().show(getSupportFragmentManager(), StringDecoder.decode(""));

        }
        AnalyticsConfig.pageName = StringDecoder.decode("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so the request can repeat each time the activity becomes visible
        // until it is granted.
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionIfNeeded();
        }
    }

    /**
     * Does nothing when notifications are already enabled. The positive button opens a settings
     * screen with the package name and uid, using a different action and extras on Android 8.0 and
     * above.
     */
    public void showNotificationGuideDialog(){
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(MyApplication.getContext());
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        if (!isOpened) {
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.h)
                    .setTitle(R.string.ri)
                    .setMessage(R.string.rg)
                    .setPositiveButton(R.string.rh, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction(StringDecoder.decode(""));
                                intent.putExtra(StringDecoder.decode(""), getPackageName());
                                intent.putExtra(StringDecoder.decode(""), getApplicationInfo().uid);
                            } else {
                                intent.setAction(StringDecoder.decode(""));
                                intent.putExtra(StringDecoder.decode(""), getPackageName());
                                intent.putExtra(StringDecoder.decode(""), getApplicationInfo().uid);
                            }
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.rf, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }
}
