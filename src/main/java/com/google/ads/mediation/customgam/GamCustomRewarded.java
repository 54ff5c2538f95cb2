/*
 * Adapts a Google Ad Manager rewarded ad to the Google Mobile Ads mediation rewarded interface.
 * loadAd reads a JSON string from the configuration's server parameters to get an ad unit id and
 * an optional debug switch. It then loads a RewardedAd and reports the outcome to the mediation
 * load callback. A successful load stores both the loaded ad and the callback returned by
 * onSuccess; the full-screen handlers and showAd share these two fields. showAd must therefore
 * follow a successful load: it plays the stored ad and forwards reward, open, click, impression,
 * close and show-failure events to that callback.
 */
package com.google.ads.mediation.customgam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.json.JSONObject;

import unnamed.StringDecoder;

// rewarded mediation implementation
@SuppressLint("LongLogTag")
public class GamCustomRewarded implements MediationRewardedAd {
    /**
     * Set by loadAd from the server JSON and read by later callbacks; when false, every
     * debug-gated log in the callbacks and in showAd is skipped.
     */
    public boolean debug = false;
    private final String TAG = GamCustomRewarded.class.getSimpleName();

    private final MediationRewardedAdConfiguration mediationRewardedAdConfiguration;

    /**
     * Null until onAdLoaded stores what mediationAdLoadCallback.onSuccess returns; showAd and the
     * full-screen handlers call it without a null check, so they depend on a successful load
     * having happened first.
     */
    private MediationRewardedAdCallback rewardedAdCallback;

    /**
     * Holds the loaded ad between onAdLoaded and showAd; it is set to null on load failure,
     * dismissal or show failure, which sends any later showAd into its no-fill branch.
     */
    private RewardedAd mAdManagerRewardedAd;

    private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback;

    public GamCustomRewarded(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                             MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        this.mediationRewardedAdConfiguration = mediationRewardedAdConfiguration;
        this.mediationAdLoadCallback = callback;
    }

    /**
     * True for null, for a zero-length id, or for an id equal, ignoring case, to the string
     * StringDecoder returns; loadAd fails the request in each of these cases.
     */
    private static boolean isEmptyAdId(String adId) {
        return (adId == null || adId.equalsIgnoreCase(StringDecoder.decode("")) || adId.length() == 0);
    }

    public void loadAd() {
        // Starts empty so that any parse failure below leaves it empty and the request is then
        // rejected by isEmptyAdId.
        String adUnitId = "";
        Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
        // Defaults to an empty string when the key is absent; new JSONObject on an empty string
        // throws, the catch below logs it, and adUnitId stays empty.
        String adContent = serverParameters.getString(StringDecoder.decode(""), "");
        try {
            if (adContent != null) {
                JSONObject jsonObject = new JSONObject(adContent);
                adUnitId = jsonObject.optString(StringDecoder.decode(""), "");
                // debug only changes when this key is present; otherwise it keeps its previous
                // value, which is false on a new instance.
                if (jsonObject.has(StringDecoder.decode(""))) {
                    String debugTest = jsonObject.optString(StringDecoder.decode(""), "");
                    if (debugTest.equals(StringDecoder.decode(""))) {
                        debug = true;
                    } else {
                        debug = false;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps a parse error inside loadAd; the failure then reaches the
            // load callback through the empty-id check below.
            Log.e(TAG, StringDecoder.decode("") + adContent, throwable);
        }
        if (isEmptyAdId(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(""));
            // Reports the missing id as an invalid request and returns before any network load
            // starts.
            AdError error = new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, StringDecoder.decode(""), "");
            mediationAdLoadCallback.onFailure(error);
            return;
        }

        // A plain request with nothing set on the builder, so the ad unit id alone decides what is
        // loaded.
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();

        RewardedAd.load(mediationRewardedAdConfiguration.getContext(),
                adUnitId,
                adManagerAdRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (debug) {
                            Log.e(TAG, StringDecoder.decode("") + loadAdError);
                        }
                        try {
                            // Drops any earlier ad so that a later showAd cannot play it after
                            // this failure.
                            GamCustomRewarded.this.mAdManagerRewardedAd = null;
                            mediationAdLoadCallback.onFailure(loadAdError);
                        } catch (Throwable t) {
                            if (debug) {
                                Log.e(TAG, StringDecoder.decode(""), t);
                            }
                        }

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        if (debug) {
                            StringDecoder.decode("");
                        }
                        try {
                            // onSuccess returns the callback that receives all later events; it is
                            // stored before the ad so the full-screen handlers attached below have
                            // a target.
                            GamCustomRewarded.this.rewardedAdCallback = mediationAdLoadCallback.onSuccess(GamCustomRewarded.this);
                            GamCustomRewarded.this.mAdManagerRewardedAd = rewardedAd;
                        } catch (Throwable t) {
                            if (debug) {
                                Log.e(TAG, StringDecoder.decode(""), t);
                            }
                        }
                        // Attaches event forwarding to the stored ad; each handler wraps its call
                        // in try/catch so an exception thrown by the mediation callback does not
                        // propagate back into the SDK.
                        GamCustomRewarded.this.mAdManagerRewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        if (debug) {
                                            StringDecoder.decode("");
                                        }
                                        try {
                                            GamCustomRewarded.this.rewardedAdCallback.reportAdClicked();
                                        } catch (Throwable t) {
                                            if (debug) {
                                                Log.e(TAG, StringDecoder.decode(""), t);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        if (debug) {
                                            StringDecoder.decode("");
                                        }
                                        try {
                                            // Clears the ad before reporting the close, so a later
                                            // showAd reports no fill instead of reusing this ad.
                                            GamCustomRewarded.this.mAdManagerRewardedAd = null;
                                            GamCustomRewarded.this.rewardedAdCallback.onAdClosed();
                                        } catch (Throwable t) {
                                            if (debug) {
                                                Log.e(TAG, StringDecoder.decode(""), t);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        if (debug) {
                                            Log.e(TAG, StringDecoder.decode("") + adError);
                                        }
                                        try {
                                            // Clears the ad for the same reason as on dismissal,
                                            // then passes the SDK's error through unchanged.
                                            GamCustomRewarded.this.mAdManagerRewardedAd = null;
                                            GamCustomRewarded.this.rewardedAdCallback.onAdFailedToShow(adError);
                                        } catch (Throwable t) {
                                            if (debug) {
                                                Log.e(TAG, StringDecoder.decode(""), t);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        if (debug) {
                                            StringDecoder.decode("");
                                        }
                                        try {
                                            GamCustomRewarded.this.rewardedAdCallback.reportAdImpression();
                                        } catch (Throwable t) {
                                            if (debug) {
                                                Log.e(TAG, StringDecoder.decode(""), t);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        if (debug) {
                                            StringDecoder.decode("");
                                        }
                                        try {
                                            GamCustomRewarded.this.rewardedAdCallback.onAdOpened();
                                        } catch (Throwable t) {
                                            if (debug) {
                                                Log.e(TAG, StringDecoder.decode(""), t);
                                            }
                                        }
                                        // Kept in a separate try block so that onVideoStart is
                                        // still attempted when onAdOpened throws.
                                        try {
                                            GamCustomRewarded.this.rewardedAdCallback.onVideoStart();
                                        } catch (Throwable t) {
                                            if (debug) {
                                                Log.e(TAG, StringDecoder.decode(""), t);
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void showAd(Context context) {
        // RewardedAd.show needs an Activity; any other Context is reported as an invalid request
        // through the callback that was stored at load time.
        if (!(context instanceof Activity)) {
            AdError error = new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, StringDecoder.decode(""),
                    "");
            rewardedAdCallback.onAdFailedToShow(error);
            return;
        }
        if (mAdManagerRewardedAd != null) {
            try {
                // The reward listener passes the SDK's RewardItem straight to the mediation
                // callback, so its amount and type reach the app unchanged.
                mAdManagerRewardedAd.show((Activity) context, (RewardItem rewardItem) -> {
                    Log.d(TAG, StringDecoder.decode(""));
                    rewardItem.getAmount();
                    rewardItem.getType();
                    rewardedAdCallback.onUserEarnedReward(rewardItem);
                });
            } catch (Throwable throwable) {
                // Exceptions from show are only logged, and only when debug is on; nothing is
                // reported to the callback on this path.
                if (debug) {
                    Log.e(TAG, StringDecoder.decode(""), throwable);
                }
            }
        } else {
            if (debug) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            // Reached when no ad was loaded, or when the stored one was cleared by a load failure,
            // a dismissal or a show error; it is reported as no fill.
            AdError error = new AdError(AdRequest.ERROR_CODE_NO_FILL, StringDecoder.decode(""), "");
            rewardedAdCallback.onAdFailedToShow(error);
        }
    }

}
