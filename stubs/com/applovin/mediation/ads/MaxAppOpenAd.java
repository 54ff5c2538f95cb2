package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxAppOpenAd extends FullScreenAd {

    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(adUnitId, MaxAdFormat.APP_OPEN);
    }
}
