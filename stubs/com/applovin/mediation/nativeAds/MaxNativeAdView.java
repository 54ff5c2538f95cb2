package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxNativeAdView extends FrameLayout {

    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        addView(binder.mainView);
    }

    private <T extends View> T find(int id, Class<T> type) {
        View v = id != 0 ? binder.mainView.findViewById(id) : null;
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public TextView getTitleTextView() { return find(binder.titleId, TextView.class); }

    public TextView getBodyTextView() { return find(binder.bodyId, TextView.class); }

    public TextView getAdvertiserTextView() { return find(binder.advertiserId, TextView.class); }

    public ImageView getIconImageView() { return find(binder.iconId, ImageView.class); }

    public ViewGroup getMediaContentViewGroup() { return find(binder.mediaId, ViewGroup.class); }

    public ViewGroup getOptionsContentViewGroup() { return find(binder.optionsId, ViewGroup.class); }

    public Button getCallToActionButton() { return find(binder.callToActionId, Button.class); }

    public View getMainView() { return binder.mainView; }

    /** Puts the test ad's texts and its one solid image into the app's views. */
    void bind(MaxAd ad) {
        if (getTitleTextView() != null) getTitleTextView().setText(MaxAd.TITLE);
        if (getBodyTextView() != null) getBodyTextView().setText(MaxAd.BODY);
        if (getAdvertiserTextView() != null) getAdvertiserTextView().setText(ad.getNetworkName());
        if (getCallToActionButton() != null) getCallToActionButton().setText(MaxAd.CALL_TO_ACTION);
        if (getIconImageView() != null) getIconImageView().setImageDrawable(new ColorDrawable(Color.rgb(0x3b, 0x7d, 0xd8)));
        ViewGroup media = getMediaContentViewGroup();
        if (media != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(new ColorDrawable(Color.rgb(0x3b, 0x7d, 0xd8)));
            media.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
