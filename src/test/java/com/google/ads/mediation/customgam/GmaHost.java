package com.google.ads.mediation.customgam;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;

/**
 * The host side of a custom event, as Google Mobile Ads runs it: the adapter named in the mediation setup is
 * made by its class name and initialised, then asked for an ad with the setup's server parameters (a JSON text
 * with the ad unit, under the keys the adapters read); what it delivers is recorded.
 */
final class GmaHost {

    static final String ADAPTER = "com.google.ads.mediation.customgam.GamCustomEvent";

    static Bundle serverParameters(String adUnitId) {
        Bundle parameters = new Bundle();
        parameters.putString(StringDecoder.decode(""), "{\"" + StringDecoder.decode("") + "\":\"" + adUnitId + "\"}");
        return parameters;
    }

    static Adapter adapter(Context context) throws Exception {
        Adapter adapter = (Adapter) Class.forName(ADAPTER).getDeclaredConstructor().newInstance();
        Bundle parameters = serverParameters("/6499/example/unit");
        adapter.initialize(context, new InitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
            }

            @Override
            public void onInitializationFailed(String error) {
                throw new AssertionError(error);
            }
        }, Collections.singletonList(new MediationConfiguration(parameters)));
        return adapter;
    }

    /** The mediation callbacks of one ad: the ad delivered and its events, in order. */
    static final class Delivery<A, C> implements MediationAdLoadCallback<A, C>, MediationBannerAdCallback,
            MediationInterstitialAdCallback, MediationNativeAdCallback, MediationRewardedAdCallback {
        A ad;
        final List<String> events = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public C onSuccess(A ad) {
            this.ad = ad;
            return (C) this;
        }

        @Override
        public void onFailure(AdError error) { events.add("failed " + error); }

        @Override
        public void reportAdClicked() { events.add("clicked"); }

        @Override
        public void reportAdImpression() { events.add("impression"); }

        @Override
        public void onAdOpened() { events.add("opened"); }

        @Override
        public void onAdClosed() { events.add("closed"); }

        @Override
        public void onAdFailedToShow(AdError error) { events.add("failed to show"); }

        @Override
        public void onVideoStart() { events.add("video"); }

        @Override
        public void onVideoComplete() { events.add("video complete"); }

        @Override
        public void onUserEarnedReward(RewardItem reward) { events.add("reward " + reward.getAmount()); }
    }
}
