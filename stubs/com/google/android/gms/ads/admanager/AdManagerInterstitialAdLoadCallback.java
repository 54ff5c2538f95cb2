package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
