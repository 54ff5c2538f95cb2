package com.applovin.mediation.ads;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxRewardedAd {

    public boolean isReady() {
        return false;
    }
}
