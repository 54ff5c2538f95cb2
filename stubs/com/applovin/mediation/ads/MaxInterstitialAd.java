package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxInterstitialAd extends FullScreenAd {

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }
}
