package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public interface MaxNativeAdListener {
    void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad);

    void onNativeAdLoadFailed(String adUnitId, MaxError error);

    void onNativeAdClicked(MaxAd ad);
}
