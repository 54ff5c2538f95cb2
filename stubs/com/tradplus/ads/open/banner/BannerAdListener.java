package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public abstract class BannerAdListener {
    public void onAdLoaded(TPAdInfo info) {}

    public void onAdLoadFailed(TPAdError error) {}

    public void onAdImpression(TPAdInfo info) {}

    public void onAdClicked(TPAdInfo info) {}

    public void onAdClosed(TPAdInfo info) {}

    public void onAdShowFailed(TPAdError error, TPAdInfo info) {}

    public void onBannerRefreshed() {}
}
