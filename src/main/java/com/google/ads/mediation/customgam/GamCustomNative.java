/*
 * Loads a Google Ad Manager native ad for a mediation request and hands it to the mediation layer
 * wrapped in a GamNativeAdMapper. loadAd parses a JSON server parameter for the ad unit id, a
 * debug switch and a video filter flag. It then builds an AdLoader whose native-ad listener either
 * rejects a video ad or reports success, and whose AdListener forwards click, close, impression
 * and open events. Those forwarders use the callback returned by onSuccess, so events that arrive
 * before a successful load meet a null callback, and the resulting exception is caught. Unlike the
 * interstitial class, this class has no show method.
 */
package com.google.ads.mediation.customgam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Not a mediation ad itself; only the mapper built on load is passed to the mediation callback.
 */
@SuppressLint("LongLogTag")
public class GamCustomNative
{
    private final String TAG = GamCustomNative.class.getSimpleName();

    /**
     * Public and mutable; loadAd sets it from the server JSON, and it gates logging in every
     * listener.
     */
    public boolean  debug = false;

    private final com.google.android.gms.ads.mediation.MediationNativeAdConfiguration mediationNativeAdConfiguration;
    private final com.google.android.gms.ads.mediation.MediationAdLoadCallback< UnifiedNativeAdMapper,
            com.google.android.gms.ads.mediation.MediationNativeAdCallback> mediationAdLoadCallback;
    /**
     * Null until onSuccess returns it; every AdListener forwarder dereferences it.
     */
    private com.google.android.gms.ads.mediation.MediationNativeAdCallback mediationNativeAdCallback;

    public GamCustomNative(com.google.android.gms.ads.mediation.MediationNativeAdConfiguration config,
                           com.google.android.gms.ads.mediation.MediationAdLoadCallback< com.google.android.gms.ads.mediation.UnifiedNativeAdMapper,
                                   com.google.android.gms.ads.mediation.MediationNativeAdCallback> adLoadCallback)
    {
        this.mediationNativeAdConfiguration = config;
        this.mediationAdLoadCallback = adLoadCallback;
    }

    /**
     * Both are set only when a loaded ad passes the video filter; a rejected ad is never stored.
     */
    private NativeAd mNativeAd;
    private GamNativeAdMapper mapper;

    /**
     * Checks null before the other tests; an id that matches the decoded constant, ignoring case,
     * is also treated as empty.
     */
    private static boolean isEmptyAdId(String adId) {
        return adId == null || adId.equalsIgnoreCase(StringDecoder.decode("")) || adId.length() == 0;
    }

    public void loadAd()
    {
        Bundle serverParameters =
                mediationNativeAdConfiguration.getServerParameters();
        // Read with an empty default, so a missing key gives a string that fails JSON parsing and
        // ends in the empty-id failure below.
        String sAdId = serverParameters.getString(StringDecoder.decode(""), "");

        String adUnitId = "";
        // A one-element array, because the anonymous listener reads it and a reassigned local
        // would not be effectively final; it is only written before the loader is built.
        final boolean[] requireVideo = {false};
        if (sAdId != null)
        {
            try
            {
                JSONObject jsonObject = new JSONObject(sAdId);
                adUnitId = jsonObject.optString(StringDecoder.decode(""), "");

                // The debug flag changes only when its key is present; otherwise the field keeps
                // its current value.
                if (jsonObject.has(StringDecoder.decode("")))
                {
                    if (jsonObject.optString(StringDecoder.decode(""), "")
                            .equals(StringDecoder.decode("")))
                    {
                        debug = true;
                    } else
                    {
                        debug = false;
                    }
                }


                // The key must exist and its value must equal the decoded constant; any other
                // value leaves the filter off.
                if (jsonObject.has(StringDecoder.decode(""))
                        && jsonObject.optString(StringDecoder.decode(""), "").equals(StringDecoder.decode("")))
                {
                    requireVideo[0] = true;
                }
            } catch (Throwable e) {
                Log.e(TAG, StringDecoder.decode("")+sAdId, e);
            }
        }

        // Fails at once with code 1, so no loader is built for an empty id.
        if (isEmptyAdId(adUnitId))
        {
            Log.e(TAG, StringDecoder.decode(""));
            mediationAdLoadCallback.onFailure(
                    new com.google.android.gms.ads.AdError(1,
                            StringDecoder.decode(""),
                            ""));
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(mediationNativeAdConfiguration.getContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        try
                        {
                            if(debug) Log.d(TAG, StringDecoder.decode(""));
                            //使用者強制要求必須非影片廣告
                            if(requireVideo[0] && nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent())
                            {
                                // When the flag is on and the ad carries video content, the load
                                // is reported as failed with code 1 and the ad is dropped; an ad
                                // whose media content is null passes.
                                AdError e = new AdError(1,
                                        StringDecoder.decode(""),
                                        "");
                                mediationAdLoadCallback.onFailure(e);
                                if(debug) Log.e(TAG, StringDecoder.decode("")+e);
                            }
                            else
                            {
                                // The mapper wraps the ad with the configuration's context, and
                                // the callback that onSuccess returns is the one the AdListener
                                // forwarders use.
                                mNativeAd = nativeAd;
                                mapper = new GamNativeAdMapper(mediationNativeAdConfiguration.getContext(), mNativeAd);
                                mediationNativeAdCallback = mediationAdLoadCallback.onSuccess(mapper);
                            }
                        }
                        catch (Throwable t)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), t);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        try {
                            // Reaches mediation only after onSuccess has run; an earlier event
                            // hits a null callback, and that exception is caught.
                            mediationNativeAdCallback.reportAdClicked();
                        } catch (Throwable e)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), e);
                        }
                        if(debug) StringDecoder.decode("");
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                        try {
                            mediationNativeAdCallback.onAdClosed();
                        } catch (Throwable e) {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), e);
                        }
                        if(debug) StringDecoder.decode("");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        if(debug) Log.e(TAG, StringDecoder.decode("")+adError);
                        try{
                            // A load failure goes through the load callback rather than the ad
                            // callback, because no ad callback exists before onSuccess.
                            mediationAdLoadCallback.onFailure(adError);
                        } catch (Throwable e)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), e);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                        try {
                            mediationNativeAdCallback.reportAdImpression();
                        } catch (Throwable e)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), e);
                        }
                        if(debug) StringDecoder.decode("");
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        try {
                            mediationNativeAdCallback.onAdOpened();
                        } catch (Throwable e)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), e);
                        }
                        if(debug) StringDecoder.decode("");
                    }
                })
                .withNativeAdOptions(mediationNativeAdConfiguration.getNativeAdOptions())
                .build();

        // The request carries no targeting from the configuration; results arrive asynchronously
        // through the two listeners above.
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());

    }
}
