package com.tradplus.ads.open.interstitial;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public interface InterstitialAdListener {
    void onAdLoaded(TPAdInfo info);

    void onAdFailed(TPAdError error);

    void onAdImpression(TPAdInfo info);

    void onAdClicked(TPAdInfo info);

    void onAdClosed(TPAdInfo info);

    void onAdVideoStart(TPAdInfo info);

    void onAdVideoEnd(TPAdInfo info);

    void onAdVideoError(TPAdInfo info, TPAdError error);
}
