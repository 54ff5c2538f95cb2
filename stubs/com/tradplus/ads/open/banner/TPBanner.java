package com.tradplus.ads.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPBanner extends LinearLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private TPAdInfo info;

    public TPBanner(Context context) {
        super(context);
    }

    public void closeAutoShow() {
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, String sceneId) {
        handler.post(() -> {
            info = new TPAdInfo(sceneId);
            if (listener != null) listener.onAdLoaded(info);
        });
    }

    public boolean isReady() {
        return info != null;
    }

    /** Shows the test ad's title and call-to-action word in the banner; that is its impression. */
    public void showAd(String sceneId) {
        if (info == null) return;
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(TPNativeAdView.TITLE);
        addView(title);
        Button button = new Button(getContext());
        button.setText(TPNativeAdView.CALL_TO_ACTION);
        addView(button);
        if (listener != null) listener.onAdImpression(info);
    }
}
