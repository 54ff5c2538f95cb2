package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxNativeAdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private String placement;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener != null) listener.onNativeAdLoaded(null, new MaxAd(adUnitId, MaxAdFormat.NATIVE, placement));
        });
    }

    /** Renders the loaded test ad into the app's view; the render counts as its paid impression. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null) return false;
        view.bind(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }
}
