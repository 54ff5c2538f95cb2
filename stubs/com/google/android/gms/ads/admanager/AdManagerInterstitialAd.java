package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class AdManagerInterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        HANDLER.post(() -> callback.onAdLoaded(new AdManagerInterstitialAd()));
    }

    public void show(Activity activity) {
        present(null);
    }
}
