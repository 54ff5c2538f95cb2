package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxAdView extends LinearLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;
    private MaxAd ad;

    public MaxAdView(String adUnitId, MaxAdFormat format, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    /** Fills the banner with the test ad: a solid image, its title and a call-to-action word. */
    public void loadAd() {
        handler.post(() -> {
            removeAllViews();
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.rgb(0x3b, 0x7d, 0xd8)));
            addView(image, new LayoutParams(96, 96));
            TextView title = new TextView(getContext());
            title.setText(MaxAd.TITLE);
            addView(title);
            Button button = new Button(getContext());
            button.setText(MaxAd.CALL_TO_ACTION);
            addView(button);
            ad = new MaxAd(adUnitId, format, placement);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && getVisibility() == View.VISIBLE) {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        }
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
