/*
 * Loads a Google Ad Manager banner for the Google Mobile Ads mediation layer and relays its
 * lifecycle to the mediation callbacks. loadAd reads the ad unit id and a debug switch from a JSON
 * string in the server parameters. It then builds an AdManagerAdView that reports back to this
 * object as its AdListener. A successful load hands this object to the load callback, and the
 * banner callback it returns receives click, impression, open and close events. Failures go to the
 * load callback instead, and getView exposes the created view.
 */
package com.google.ads.mediation.customgam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import org.json.JSONObject;

import unnamed.StringDecoder;

@SuppressLint("LongLogTag")
public class GamCustomBanner extends AdListener implements MediationBannerAd {

    private final String TAG = GamCustomBanner.class.getSimpleName();


    private final MediationBannerAdConfiguration mediationBannerAdConfiguration;
    private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback;
    private AdManagerAdView adView;
    /**
     * Set only in onAdLoaded from the load callback's onSuccess; while it is null, every forwarded
     * event is dropped.
     */
    private MediationBannerAdCallback bannerAdCallback;

    /**
     * Public, and reset by loadAd only when the parameter JSON contains a particular decoded key;
     * it gates the extra error logging in the listener methods.
     */
    public boolean debug = false;

    public GamCustomBanner(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        this.mediationBannerAdConfiguration = mediationBannerAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;
    }

    /**
     * Treats null, a zero-length id, or an id matching the decoded placeholder case-insensitively
     * as missing.
     */
    private static boolean isEmptyAdId(String adId) {
        return adId == null || adId.equalsIgnoreCase(StringDecoder.decode("")) || adId.length() == 0;
    }


    public void loadAd() {
        String adIdData = "";
        Bundle bundle = mediationBannerAdConfiguration.getServerParameters();
        // An empty or malformed parameter string makes the JSONObject constructor throw; the catch
        // logs it and adIdData stays empty, so the check below fails the request.
        String parameterJsonStr = bundle.getString(StringDecoder.decode(""), "");
        if (parameterJsonStr != null) {
            try {
                JSONObject json = new JSONObject(parameterJsonStr);
                adIdData = json.optString(StringDecoder.decode(""), "");
                // debug becomes true only when the key's value equals the decoded marker exactly;
                // when the key is absent, debug keeps its previous value.
                if (json.has(StringDecoder.decode(""))) {
                    String v = json.optString(StringDecoder.decode(""), "");
                    if (v.equals(StringDecoder.decode(""))){
                        debug = true;
                    }else {
                        debug = false;
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, StringDecoder.decode("") + parameterJsonStr, e);
            }
        }
        // Reports the missing id as an invalid request and returns before any view is created, so
        // getView then returns null.
        if (isEmptyAdId(adIdData)) {
            Log.e(TAG, StringDecoder.decode(""));
            mediationAdLoadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, StringDecoder.decode(""), ""));
            return;
        }
        // Any exception while building or loading the view is reported as an invalid request; load
        // results arrive later through the listener methods below.
        try {
            AdSize adSize = mediationBannerAdConfiguration.getAdSize();
            adView = new AdManagerAdView(mediationBannerAdConfiguration.getContext());
            adView.setAdUnitId(adIdData);
            adView.setAdSizes(adSize);
            adView.setAdListener(this);
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Throwable e) {
           mediationAdLoadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, StringDecoder.decode(""), ""));
        }
    }

    @Override

    public void onAdClicked() {
        super.onAdClicked();
        if (debug) {
            StringDecoder.decode("");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.reportAdClicked();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, StringDecoder.decode(""), e);
                }
            }
        }
    }

    @Override

    public void onAdClosed() {
        super.onAdClosed();
        if (debug) {
            StringDecoder.decode("");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.onAdClosed();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, StringDecoder.decode(""), e);
                }
            }
        }
    }

    @Override

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (debug) {
            new StringBuilder().append(StringDecoder.decode("")).append(loadAdError);
        }
        try {
            mediationAdLoadCallback.onFailure(loadAdError);
        } catch (Throwable e) {
            if (debug) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }
    }

    @Override

    public void onAdImpression() {
        super.onAdImpression();
        if (debug) {
            StringDecoder.decode("");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.reportAdImpression();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, StringDecoder.decode(""), e);
                }
            }
        }
    }

    @Override

    public void onAdLoaded() {
        super.onAdLoaded();
        if (debug) {
            StringDecoder.decode("");
        }

        try {
            // Handing this object over as the loaded banner returns the callback that all later
            // click, impression, open and close reports use.
            bannerAdCallback = mediationAdLoadCallback.onSuccess(this);
        } catch (Throwable e) {
            if (debug) {
                StringDecoder.decode("");
            }
        }
    }

    @Override

    public void onAdOpened() {
        super.onAdOpened();
        if (debug) {
            StringDecoder.decode("");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.onAdOpened();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, StringDecoder.decode(""), e);
                }
            }
        }
    }



    @Override
    public View getView() {
        return adView;
    }
}
