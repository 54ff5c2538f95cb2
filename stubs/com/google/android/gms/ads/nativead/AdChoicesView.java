package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class AdChoicesView extends FrameLayout {

    public AdChoicesView(Context context) {
        super(context);
    }
}
