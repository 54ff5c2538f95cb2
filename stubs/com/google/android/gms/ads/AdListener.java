package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
