package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPBaseAd {
}
