package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
