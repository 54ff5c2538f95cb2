package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    /** Puts the ad's texts into the text views registered so far. */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    private void text(View view, String text) {
        if (view instanceof TextView && nativeAd != null) ((TextView) view).setText(text);
    }

    public void setHeadlineView(View view) { text(view, nativeAd != null ? nativeAd.getHeadline() : null); }

    public void setBodyView(View view) { text(view, nativeAd != null ? nativeAd.getBody() : null); }

    public void setCallToActionView(View view) { text(view, nativeAd != null ? nativeAd.getCallToAction() : null); }

    public void setAdvertiserView(View view) { text(view, nativeAd != null ? nativeAd.getAdvertiser() : null); }

    public void setIconView(View view) {}

    public void setImageView(View view) {}

    public void setMediaView(MediaView view) {}

    public void setAdChoicesView(AdChoicesView view) {}

    public void setStarRatingView(View view) {}

    public void setPriceView(View view) {}

    public void setStoreView(View view) {}
}
