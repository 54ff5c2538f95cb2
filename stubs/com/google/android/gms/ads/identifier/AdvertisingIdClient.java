package com.google.android.gms.ads.identifier;

import android.content.Context;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class AdvertisingIdClient {

    /** The stand-in has no advertising id: ad tracking counts as limited. */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static class Info {
        public String getId() { return null; }

        public boolean isLimitAdTrackingEnabled() { return true; }
    }
}
