package com.tradplus.ads.open;

import android.content.Context;

import java.util.Map;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TradPlusSdk {

    public static void initSdk(Context context, String appId) {
    }

    public static void setAutoExpiration(boolean autoExpiration) {
    }

    public static void setSettingDataParam(Map<String, Object> params) {
    }
}
