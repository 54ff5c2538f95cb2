package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPNative {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private TPCustomNativeAd nativeAd;

    public TPNative(Context context, String adUnitId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            TPAdInfo info = new TPAdInfo(null);
            nativeAd = new TPCustomNativeAd(info, listener);
            if (listener != null) listener.onAdLoaded(info, new TPBaseAd());
        });
    }

    public boolean isReady() {
        return nativeAd != null && !nativeAd.isShown();
    }

    public TPCustomNativeAd getNativeAd() {
        return nativeAd;
    }
}
