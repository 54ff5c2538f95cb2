package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class AdManagerAdView extends LinearLayout {

    private AdListener listener;
    private boolean loaded;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSizes(AdSize... adSizes) {}

    public void setAdListener(AdListener listener) { this.listener = listener; }

    /** Fills the banner with the test ad's title and call-to-action word. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView title = new TextView(getContext());
            title.setText(NativeAd.TITLE);
            addView(title);
            Button button = new Button(getContext());
            button.setText(NativeAd.CALL_TO_ACTION);
            addView(button);
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onAdImpression();
    }
}
