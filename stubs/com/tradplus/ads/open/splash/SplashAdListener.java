package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public abstract class SplashAdListener {
    public void onAdLoaded(TPAdInfo info, TPBaseAd ad) {}

    public void onAdLoadFailed(TPAdError error) {}

    public void onAdImpression(TPAdInfo info) {}

    public void onAdClicked(TPAdInfo info) {}

    public void onAdShowFailed(TPAdInfo info, TPAdError error) {}

    public void onAdClosed(TPAdInfo info) {}
}
