package com.applovin.impl.sdk.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class AppLovinOptionsView extends FrameLayout {

    public AppLovinOptionsView(Context context) {
        super(context);
    }
}
