/*
 * Loads a Google Ad Manager interstitial for a mediation request and passes its lifecycle on to
 * the mediation layer. loadAd reads a JSON string from the server parameters and takes the ad unit
 * id and an optional debug switch from it. It then either fails at once or starts an asynchronous
 * load. On success the loaded ad and the callback returned by onSuccess are kept in fields, and a
 * full-screen listener forwards click, impression, open, close and show-failure events to that
 * callback. showAd depends on that state, so it only does something after loadAd has reported
 * success.
 */
package com.google.ads.mediation.customgam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * Implements the mediation interstitial contract; each instance serves the one configuration and
 * load callback fixed at construction.
 */
@SuppressLint("LongLogTag")
public class GamCustomInterstitial implements MediationInterstitialAd
{

    private final String TAG = GamCustomInterstitial.class.getSimpleName();
    /**
     * Public and mutable; loadAd may overwrite it from the server JSON, and it gates most of the
     * logging below.
     */
    public boolean debug = false;


    private final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    /**
     * Stays null until onSuccess returns it, so every event forwarder and the non-Activity branch
     * of showAd depend on a completed load.
     */
    private MediationInterstitialAdCallback interstitialAdCallback;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback
                > mediationAdLoadCallback;

    public GamCustomInterstitial(MediationInterstitialAdConfiguration config,
                                 MediationAdLoadCallback<MediationInterstitialAd,
                                         MediationInterstitialAdCallback
                                         > adLoadCallback)
    {
        this.mediationInterstitialAdConfiguration = config;
        this.mediationAdLoadCallback = adLoadCallback;
    }

    /**
     * Null until a load succeeds and set back to null when a load fails; showAd uses this null
     * check to decide whether there is anything to show.
     */
    private AdManagerInterstitialAd mAdManagerInterstitialAd;

    /**
     * Checks null first so the later calls cannot throw; an id that matches the decoded constant
     * in any letter case also counts as empty.
     */
    private static boolean isEmptyAdId(String adId) {
        return adId == null || adId.equalsIgnoreCase(StringDecoder.decode("")) || adId.length() == 0;
    }

    public void loadAd()
    {
        Bundle serverParameters =
                mediationInterstitialAdConfiguration.getServerParameters();
        // The value is expected to be a JSON object string; the default keeps the result non-null
        // when the key is absent or mapped to null.
        String sAdId = serverParameters.getString(StringDecoder.decode(""), "");

        String adUnitId = "";
        if (sAdId != null)
        {
            try
            {
                // A value that is not valid JSON, including the empty default, throws here and is
                // caught below, which leaves adUnitId empty so the empty-id check fails the
                // request.
                JSONObject jsonObject = new JSONObject(sAdId);
                adUnitId = jsonObject.optString(StringDecoder.decode(""), "");

                // The debug flag only changes when its key is present; otherwise the field keeps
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
            } catch (Throwable e)
            {
                Log.e(TAG, StringDecoder.decode("")+sAdId, e);
            }
        }

        // Fails synchronously with code 1 rather than starting a load with no unit id, so the
        // mediation layer hears about the failure right away.
        if (isEmptyAdId(adUnitId))
        {
            Log.e(TAG, StringDecoder.decode(""));
            mediationAdLoadCallback.onFailure(new AdError(1,
                    StringDecoder.decode(""),
                    ""));
            return;
        }


        // A bare request: no targeting or extras from the mediation configuration are copied into
        // it.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(mediationInterstitialAdConfiguration.getContext(),
                adUnitId, adRequest,
                new AdManagerInterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdFailedToLoad (LoadAdError loadAdError)
                    {
                        super.onAdFailedToLoad(loadAdError);
                        if(debug) Log.e(TAG, StringDecoder.decode("")+loadAdError);
                        try
                        {
                            // Clearing the ad makes a later showAd do nothing; an exception thrown
                            // by the mediation callback is swallowed and is logged only in debug
                            // mode.
                            mAdManagerInterstitialAd = null;
                            mediationAdLoadCallback.onFailure(loadAdError);
                        }
                        catch (Throwable t)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), t);
                        }
                    }

                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd)
                    {
                        super.onAdLoaded(interstitialAd);
                        if(debug) StringDecoder.decode("");

                        try
                        {
                            // The ad is stored before onSuccess so that a showAd triggered from
                            // inside onSuccess already finds it; the returned callback receives
                            // all later events.
                            mAdManagerInterstitialAd = interstitialAd;
                            interstitialAdCallback = mediationAdLoadCallback.onSuccess(GamCustomInterstitial.this);
                        }
                        catch (Throwable t)
                        {
                            if(debug) Log.e(TAG, StringDecoder.decode(""), t);
                        }

                        // Registered even when onSuccess threw; interstitialAdCallback can then
                        // still be null, and each forwarder below catches the resulting exception.
                        mAdManagerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    if(debug) StringDecoder.decode("");
                                    try {
                                        interstitialAdCallback.reportAdClicked();
                                    } catch (Throwable t)
                                    {
                                        if(debug) Log.e(TAG, StringDecoder.decode(""), t);
                                    }
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    if(debug) StringDecoder.decode("");
                                    try {
                                        // Unlike the click forwarder, this forwarder and the ones
                                        // after it log failures whether or not debug is on.
                                        interstitialAdCallback.onAdClosed();
                                    } catch (Throwable t) {
                                        Log.e(TAG, StringDecoder.decode(""), t);
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError)
                                {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    if(debug) StringDecoder.decode("");
                                    try {
                                        interstitialAdCallback.onAdFailedToShow(adError);
                                    } catch (Throwable t) {
                                        Log.e(TAG, StringDecoder.decode(""), t);
                                    }
                                }

                                @Override
                                public void onAdImpression()
                                {
                                    super.onAdImpression();
                                    if(debug) StringDecoder.decode("");
                                    try {
                                        interstitialAdCallback.reportAdImpression();
                                    } catch (Throwable t) {
                                        Log.e(TAG, StringDecoder.decode(""), t);
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent()
                                {
                                    super.onAdShowedFullScreenContent();
                                    if(debug) StringDecoder.decode("");
                                    try {
                                        interstitialAdCallback.onAdOpened();
                                    } catch (Throwable t) {
                                        Log.e(TAG, StringDecoder.decode(""), t);
                                    }
                                }
                            });
                    }
                });

    }

    @Override
    public void showAd(Context context)
    {
        // Showing needs an Activity; any other context is reported as a show failure with code 1
        // through the callback obtained at load time.
        if (!(context instanceof Activity))
        {
            interstitialAdCallback.onAdFailedToShow(new AdError(1,
                    StringDecoder.decode(""), ""));
            return;
        }
        // With no loaded ad nothing is shown and no failure is reported to the mediation callback;
        // only a debug log is written.
        if (mAdManagerInterstitialAd != null)
        {
            try {
                // Exceptions from show are caught here so they never reach the caller of showAd.
                mAdManagerInterstitialAd.show((Activity) context);
                if(debug) StringDecoder.decode("");
            } catch (Throwable t) {
                if(debug) Log.e(TAG, StringDecoder.decode(""), t);
            }
            return;
        }
        else
        {
            if(debug) Log.d(TAG, StringDecoder.decode(""));
        }
    }
}
