package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public interface MediationRewardedAd {
    void showAd(Context context);
}
