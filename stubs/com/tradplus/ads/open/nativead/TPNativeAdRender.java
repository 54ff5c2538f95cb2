package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public abstract class TPNativeAdRender {

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView nativeAdView);

    public void setImageView(View view, boolean clickable) {}

    public void setIconView(View view, boolean clickable) {}

    public void setTitleView(View view, boolean clickable) {}

    public void setSubTitleView(View view, boolean clickable) {}

    public void setCallToActionView(View view, boolean clickable) {}

    public void setAdChoicesContainer(FrameLayout container, boolean clickable) {}
}
