package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public abstract class TPNativeAdRender {

    /** The views that take a click, as the app hands them over. */
    protected final List<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView nativeAdView);

    private void add(View view, boolean clickable) {
        if (view != null && clickable) clickViews.add(view);
    }

    public void setImageView(View view, boolean clickable) { add(view, clickable); }

    public void setIconView(View view, boolean clickable) { add(view, clickable); }

    public void setTitleView(View view, boolean clickable) { add(view, clickable); }

    public void setSubTitleView(View view, boolean clickable) { add(view, clickable); }

    public void setCallToActionView(View view, boolean clickable) { add(view, clickable); }

    public void setAdChoicesContainer(FrameLayout container, boolean clickable) { add(container, clickable); }
}
