package com.jaldevex.file;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import unnamed.PreferenceStore;
import unnamed.AdManager;
import unnamed.AdRevenueTracker;
import unnamed.AnalyticsConfig;

/**
 * The app's Application: holds the app context for the code that asks for it, and starts the ad and analytics stack.
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        PreferenceStore.getInstance().init(this);
        AdManager.getInstance(this).release();
        AnalyticsConfig.init(this);
        AdRevenueTracker.init(this);
    }
}
