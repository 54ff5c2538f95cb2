package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
