package com.tradplus.ads.base.common;

import android.widget.ImageView;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPImageLoader {

    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    /** The stand-in fetches nothing: the test ad carries its images itself. */
    public void loadImage(ImageView view, String url) {
    }
}
