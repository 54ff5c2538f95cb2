package com.tradplus.ads.base.adapter.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPNativeAdView {

    public static final String TITLE = "Test ad";
    public static final String SUBTITLE = "A plain test ad of the stand-in";
    public static final String CALL_TO_ACTION = "Open";

    public String getTitle() { return TITLE; }

    public String getSubTitle() { return SUBTITLE; }

    public String getCallToAction() { return CALL_TO_ACTION; }

    public Drawable getMainImage() { return new ColorDrawable(Color.rgb(0x2e, 0x9e, 0x5b)); }

    public String getMainImageUrl() { return null; }

    public View getMediaView() { return null; }

    public Drawable getIconImage() { return null; }

    public String getIconImageUrl() { return null; }

    public View getIconView() { return null; }

    public Drawable getAdChoiceImage() { return null; }

    public String getAdChoiceUrl() { return null; }
}
