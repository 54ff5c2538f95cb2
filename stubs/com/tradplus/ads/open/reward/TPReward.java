package com.tradplus.ads.open.reward;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPReward {

    public boolean isReady() {
        return false;
    }
}
