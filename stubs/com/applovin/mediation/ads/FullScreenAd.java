package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
abstract class FullScreenAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    FullScreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ad = new MaxAd(adUnitId, format, null);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows the test ad: it reports shown and paid, then closed. */
    public void showAd(String placement) {
        if (ad == null) return;
        MaxAd shown = new MaxAd(adUnitId, format, placement);
        ad = null;
        if (listener != null) listener.onAdDisplayed(shown);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        ad = null;
        listener = null;
        revenueListener = null;
    }
}
