package com.tradplus.ads.mgr.nativead;

import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPCustomNativeAd {

    private final TPAdInfo info;
    private final NativeAdListener listener;
    private boolean shown;

    public TPCustomNativeAd(TPAdInfo info, NativeAdListener listener) {
        this.info = info;
        this.listener = listener;
    }

    public String getCustomNetworkName() {
        return info.adSourceName;
    }

    public Object getCustomNetworkObj() {
        return null;
    }

    public boolean isShown() {
        return shown;
    }

    /** Renders the test ad through the app's render into the container; that is its impression. */
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        ViewGroup adView = render.renderAdView(new TPNativeAdView());
        if (adView == null || container == null) return;
        container.removeAllViews();
        container.addView(adView);
        shown = true;
        info.sceneId = sceneId;
        if (listener != null) listener.onAdImpression(info);
    }
}
