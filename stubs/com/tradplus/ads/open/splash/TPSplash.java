package com.tradplus.ads.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

import java.util.Map;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPSplash {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private TPAdInfo info;

    public TPSplash(Context context, String adUnitId) {
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setCustomParams(Map<String, Object> params) {
    }

    public void loadAd(ViewGroup container) {
        handler.post(() -> {
            info = new TPAdInfo(null);
            if (listener != null) listener.onAdLoaded(info, new TPBaseAd());
        });
    }

    public boolean isReady() {
        return info != null;
    }

    /** Shows the test ad's title in the container: it reports shown, then closed. */
    public void showAd(ViewGroup container) {
        if (info == null) return;
        TPAdInfo shown = info;
        info = null;
        if (container != null) {
            TextView title = new TextView(container.getContext());
            title.setText(TPNativeAdView.TITLE);
            container.addView(title);
        }
        if (listener != null) listener.onAdImpression(shown);
        handler.post(() -> {
            if (container != null) container.removeAllViews();
            if (listener != null) listener.onAdClosed(shown);
        });
    }
}
