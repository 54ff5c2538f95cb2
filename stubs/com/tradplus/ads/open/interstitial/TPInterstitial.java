package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private TPAdInfo info;

    public TPInterstitial(Context context, String adUnitId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            info = new TPAdInfo(null);
            if (listener != null) listener.onAdLoaded(info);
        });
    }

    public boolean isReady() {
        return info != null;
    }

    /** Shows the test ad: it reports shown, then closed. */
    public void showAd(Activity activity, String sceneId) {
        if (info == null) return;
        TPAdInfo shown = info;
        shown.sceneId = sceneId;
        info = null;
        if (listener != null) listener.onAdImpression(shown);
        handler.post(() -> {
            if (listener != null) listener.onAdClosed(shown);
        });
    }
}
