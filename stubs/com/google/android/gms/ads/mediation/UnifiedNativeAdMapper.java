package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class UnifiedNativeAdMapper {

    private String headline, body, callToAction;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;

    public void setHeadline(String headline) { this.headline = headline; }

    public String getHeadline() { return headline; }

    public void setBody(String body) { this.body = body; }

    public String getBody() { return body; }

    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }

    public String getCallToAction() { return callToAction; }

    public void setStarRating(Double starRating) {}

    public void setStore(String store) {}

    public void setAdvertiser(String advertiser) {}

    public void setPrice(String price) {}

    public void setIcon(NativeAd.Image icon) { this.icon = icon; }

    public NativeAd.Image getIcon() { return icon; }

    public void setImages(List<NativeAd.Image> images) { this.images = images; }

    public List<NativeAd.Image> getImages() { return images; }

    public void setAdChoicesContent(View view) {}

    public void setOverrideClickHandling(boolean value) {}

    public void setOverrideImpressionRecording(boolean value) {}

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {}

    public void untrackView(View view) {}

    public void handleClick(View view) {}

    public void recordImpression() {}
}
