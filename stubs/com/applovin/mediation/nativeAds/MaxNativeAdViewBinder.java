package com.applovin.mediation.nativeAds;

import android.view.View;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxNativeAdViewBinder {

    final View mainView;
    final int titleId, bodyId, advertiserId, iconId, mediaId, optionsId, callToActionId;

    private MaxNativeAdViewBinder(Builder b) {
        mainView = b.mainView;
        titleId = b.titleId;
        bodyId = b.bodyId;
        advertiserId = b.advertiserId;
        iconId = b.iconId;
        mediaId = b.mediaId;
        optionsId = b.optionsId;
        callToActionId = b.callToActionId;
    }

    public static class Builder {
        private final View mainView;
        private int titleId, bodyId, advertiserId, iconId, mediaId, optionsId, callToActionId;

        public Builder(View mainView) {
            this.mainView = mainView;
        }

        public Builder setTitleTextViewId(int id) { titleId = id; return this; }

        public Builder setBodyTextViewId(int id) { bodyId = id; return this; }

        public Builder setAdvertiserTextViewId(int id) { advertiserId = id; return this; }

        public Builder setIconImageViewId(int id) { iconId = id; return this; }

        public Builder setMediaContentViewGroupId(int id) { mediaId = id; return this; }

        public Builder setOptionsContentViewGroupId(int id) { optionsId = id; return this; }

        public Builder setCallToActionButtonId(int id) { callToActionId = id; return this; }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
