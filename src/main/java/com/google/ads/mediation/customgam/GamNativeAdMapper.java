/*
 * Wraps a loaded Google native ad as a UnifiedNativeAdMapper so that the mediation layer can
 * render it. The constructor copies each asset that is present, converting the icon and images
 * into the older formats Image type, and attaches an AdChoicesView. trackViews takes the
 * publisher's ad layout and binds the asset views found by key to a new NativeAdView around the
 * same native ad. It then moves the layout's children into that view so the SDK can track them.
 * Clicks, impressions and untracking are left to the superclass.
 */
package com.google.ads.mediation.customgam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.StringDecoder;

public class GamNativeAdMapper extends UnifiedNativeAdMapper {
    private final String TAG = GamNativeAdMapper.class.getSimpleName();
    /**
     * The source ad, kept because the icon wrapper reads from it on each call and trackViews binds
     * it to the NativeAdView.
     */
    private final NativeAd mNativeAd;
    /**
     * Created once in the constructor and reused by every trackViews call to fill the AdChoices
     * slot.
     */
    private final AdChoicesView adChoicesView;

    public GamNativeAdMapper(Context context, NativeAd nativeAd) {
        mNativeAd = nativeAd;
        // Each asset is copied only when non-null, so assets the ad lacks stay unset on the
        // mapper.
        if (mNativeAd.getHeadline() != null) {
            setHeadline(mNativeAd.getHeadline());
        }
        if (mNativeAd.getBody() != null) {
            setBody(mNativeAd.getBody());
        }
        if (mNativeAd.getCallToAction() != null) {
            setCallToAction(mNativeAd.getCallToAction());
        }
        if (mNativeAd.getStarRating() != null) {
            setStarRating(mNativeAd.getStarRating());
        }
        if (mNativeAd.getStore() != null) {
            setStore(mNativeAd.getStore());
        }

        // Reads the icon from mNativeAd on each call rather than capturing it; the check below
        // installs this wrapper only when the icon, its drawable and its uri are all non-null.
        com.google.android.gms.ads.formats.NativeAd.Image iconImage = new com.google.android.gms.ads.formats.NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return Objects.requireNonNull(Objects.requireNonNull(mNativeAd.getIcon()).getDrawable());
            }

            @Override
            public Uri getUri() {
                return Objects.requireNonNull(Objects.requireNonNull(mNativeAd.getIcon()).getUri());
            }

            @Override
            public double getScale() {
                return 0;
            }
        };

        if (mNativeAd.getIcon() != null && mNativeAd.getIcon().getDrawable() != null && mNativeAd.getIcon().getUri() != null) {
            setIcon(iconImage);
        }


        if (mNativeAd.getAdvertiser() != null) {
            setAdvertiser(mNativeAd.getAdvertiser());
        }

        // Images missing either a drawable or a uri are dropped, and setImages still runs with an
        // empty list when none qualify; for example, three images of which one has no uri yield a
        // list of two.
        List<com.google.android.gms.ads.formats.NativeAd.Image> newImagesList = new ArrayList<>();
        List<NativeAd.Image> images = nativeAd.getImages();
        for (NativeAd.Image image : images) {
            if (image.getDrawable() != null && image.getUri() != null) {
                com.google.android.gms.ads.formats.NativeAd.Image gmsImage = new com.google.android.gms.ads.formats.NativeAd.Image() {

                    @Override
                    public Drawable getDrawable() {
                        return image.getDrawable();
                    }

                    @Override
                    public Uri getUri() {
                        return image.getUri();
                    }

                    @Override
                    public double getScale() {
                        return 0;
                    }
                };

                newImagesList.add(gmsImage);
            }
        }
        setImages(newImagesList);
        if (mNativeAd.getPrice() != null) {
            setPrice(mNativeAd.getPrice());
        }

        adChoicesView = new AdChoicesView(context);
        setAdChoicesContent(adChoicesView);
        // With both flags false, the mapper does not take over click handling or impression
        // recording.
        setOverrideClickHandling(false);
        setOverrideImpressionRecording(false);
    }

    /**
     * Looks in viewMap1 first, so a key present in both maps resolves to viewMap1's view; returns
     * null when neither map has the key, and every caller skips a null result.
     */
    public final View findView(String key, Map<String, View> viewMap1, Map<String, View> viewMap2) {
        if (viewMap1.containsKey(key))
            return viewMap1.get(key);
        else if (viewMap2.containsKey(key))
            return viewMap2.get(key);
        return null;
    }

    @Override
    public void trackViews(View view, Map<String, View> map1, Map<String, View> map2) {
        // The tracked view must be a ViewGroup, because the cast throws otherwise.
        ViewGroup adView = (ViewGroup) view;
        // An empty layout has nothing to wrap, so it is logged and left untracked.
        if (adView.getChildCount() <= 0) {
            Log.e(TAG, StringDecoder.decode(""));
            return;
        }
        NativeAdView nativeAdView = new NativeAdView(view.getContext());
        nativeAdView.setNativeAd(mNativeAd);

        View bodyView = findView(StringDecoder.decode(""), map1, map2);
        if (bodyView != null) {
            nativeAdView.setBodyView(bodyView);
        }
        View iconView = findView(StringDecoder.decode(""), map1, map2);
        if (iconView != null) {
            nativeAdView.setIconView(iconView);
        }
        View btnView = findView(StringDecoder.decode(""), map1, map2);
        if (btnView != null) {
            nativeAdView.setCallToActionView(btnView);
        }
        View headlineView = findView(StringDecoder.decode(""), map1, map2);
        if (headlineView != null) {
            nativeAdView.setHeadlineView(headlineView);
        }
        View imageView = findView(StringDecoder.decode(""), map1, map2);
        if (imageView != null) {
            nativeAdView.setImageView(imageView);
        }
        //Add MediaView for video
        View mediaView = findView(StringDecoder.decode(""), map1, map2);
        // The instanceof test also rejects null; only a real MediaView receives the ad's media
        // content and is registered.
        if (mediaView instanceof MediaView) {
            MediaView mvView = (MediaView) mediaView;
            mvView.setMediaContent(mNativeAd.getMediaContent());
            nativeAdView.setMediaView(mvView);
        }

        if (adChoicesView != null) {
            nativeAdView.setAdChoicesView(adChoicesView);
        }

        View advertiserView = findView(StringDecoder.decode(""), map1, map2);
        if (advertiserView != null) {
            nativeAdView.setAdvertiserView(advertiserView);
        }

        View starView = findView(StringDecoder.decode(""), map1, map2);
        if (starView != null) {
            nativeAdView.setStarRatingView(starView);
        }

        View priceView = findView(StringDecoder.decode(""), map1, map2);
        if (priceView != null) {
            nativeAdView.setPriceView(priceView);
        }

        View storeView = findView(StringDecoder.decode(""), map1, map2);
        if (storeView != null) {
            nativeAdView.setStoreView(storeView);
        }
        // Moves the children one at a time from index 0, removing each before adding it because a
        // View may have only one parent; order is kept, so children A, B, C end up in nativeAdView
        // as A, B, C.
        while (adView.getChildCount() > 0) {
            View child = adView.getChildAt(0);
            adView.removeViewAt(0);
            nativeAdView.addView(child);
        }
        // adView's only child is now the NativeAdView, which holds the original layout.
        adView.addView(nativeAdView);
    }


    /**
     * This override and the two below only delegate to UnifiedNativeAdMapper.
     */
    @Override
    public void handleClick(View view) {
        super.handleClick(view);
    }


    @Override
    public void recordImpression() {
        super.recordImpression();
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
    }
}
