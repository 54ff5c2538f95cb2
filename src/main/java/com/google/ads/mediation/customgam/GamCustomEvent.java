/*
 * Mediation adapter entry point that the Google Mobile Ads SDK calls to initialize and to load
 * each ad format. Each load method builds a new wrapper from the request's configuration and load
 * callback and starts it with loadAd. Every request therefore gets its own object, and results
 * reach the SDK only through that callback. Initialization does no work of its own.
 */
package com.google.ads.mediation.customgam;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

import unnamed.StringDecoder;

/**
 * Holds no state besides its log tag; each request's state lives in the wrapper created for it.
 */
public class GamCustomEvent extends Adapter {

    private final String TAG = GamCustomEvent.class.getSimpleName();

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration> mediationConfigurations) {
        try {
            initializationCompleteCallback.onInitializationSucceeded();
        } catch (Throwable e) {
            Log.e(TAG, StringDecoder.decode(""));
            initializationCompleteCallback.onInitializationFailed(StringDecoder.decode(""));
        }
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        GamCustomBanner gamCustomBanner = new GamCustomBanner(mediationBannerAdConfiguration, mediationAdLoadCallback);
        gamCustomBanner.loadAd();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        GamCustomInterstitial gamCustomInterstitial = new GamCustomInterstitial(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        gamCustomInterstitial.loadAd();
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        GamCustomNative gamCustomNative = new GamCustomNative(mediationNativeAdConfiguration, mediationAdLoadCallback);
        gamCustomNative.loadAd();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        GamCustomRewarded gamCustomRewarded = new GamCustomRewarded(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        gamCustomRewarded.loadAd();
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }
}
