package com.tradplus.ads.base;

import android.app.Activity;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class GlobalTradPlus {

    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Activity activity) {
    }
}
