package com.applovin.sdk;

import android.content.Context;

import java.util.List;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class AppLovinSdkSettings {

    public AppLovinSdkSettings(Context context) {
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }
}
