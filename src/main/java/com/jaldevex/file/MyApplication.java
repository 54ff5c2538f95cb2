package com.jaldevex.file;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import com.bravotix.adjust.helper.AndroidNotifyRemindChargeManager;
import com.bravotix.adjust.helper.AndroidNotifyRemindClManager;
import com.bravotix.adjust.helper.AndroidNotifyRemindManager;
import com.jaldevex.file.app.runningapp.BatManager;
import com.jaldevex.file.app.splash.SplashActivity;

import unnamed.BatteryStatus;
import unnamed.ConfigHolder;
import unnamed.PreferenceStore;
import unnamed.RedirectTarget;
import unnamed.RemoteConfigProvider;
import unnamed.AdManager;
import unnamed.AdRevenueTracker;
import unnamed.AnalyticsConfig;

/**
 * The app's Application: holds the app context for the code that asks for it, starts the ad and analytics stack and
 * the reminders (their config, the screen they open, their receivers), and keeps the battery's last status from the
 * battery broadcasts for the battery screen.
 */
public class MyApplication extends Application {

    private static Context context;
    private static BatteryStatus batteryStatus = new BatteryStatus();

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        PreferenceStore.getInstance().init(this);
        PreferenceStore.getInstance().markFirstLaunch();
        AdManager.getInstance(this).init();
        AnalyticsConfig.init(this);
        AdRevenueTracker.init(this);
        ConfigHolder.instance.setProvider(new RemoteConfigProvider(this));
        RedirectTarget.setRedirectActivity(SplashActivity.class);
        AndroidNotifyRemindManager.INSTANCE.register(this);
        AndroidNotifyRemindClManager.INSTANCE.init(this);
        AndroidNotifyRemindChargeManager.INSTANCE.register(this);
        BatManager.register(this, status -> batteryStatus = status);
    }

    public static int getBatteryHealth() {
        return batteryStatus.getHealthStatus();
    }

    public static int getBatteryLevel() {
        return batteryStatus.getBatteryPercent();
    }

    public static String getBatteryCapacity() {
        return batteryStatus.getCapacity();
    }

    public static int getBatteryVoltage() {
        return batteryStatus.getVoltage();
    }
}
