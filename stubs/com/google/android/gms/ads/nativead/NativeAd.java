package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class NativeAd {

    public static final String TITLE = "Test ad";
    public static final String BODY = "A plain test ad of the stand-in";
    public static final String CALL_TO_ACTION = "Open";

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    private static final Image SOLID = new Image() {
        @Override
        public Drawable getDrawable() { return new ColorDrawable(Color.rgb(0xd8, 0x6b, 0x3b)); }

        @Override
        public Uri getUri() { return Uri.EMPTY; }
    };

    public String getHeadline() { return TITLE; }

    public String getBody() { return BODY; }

    public String getCallToAction() { return CALL_TO_ACTION; }

    public String getAdvertiser() { return "Google"; }

    public Double getStarRating() { return null; }

    public String getStore() { return null; }

    public String getPrice() { return null; }

    public Image getIcon() { return SOLID; }

    public List<Image> getImages() { return Collections.singletonList(SOLID); }

    public MediaContent getMediaContent() { return new MediaContent(); }
}
