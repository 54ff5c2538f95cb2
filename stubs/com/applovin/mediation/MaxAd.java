package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class MaxAd {

    /** The plain test ad's texts and its revenue in USD. */
    public static final String TITLE = "Test ad";
    public static final String BODY = "A plain test ad of the stand-in";
    public static final String CALL_TO_ACTION = "Open";
    public static final double REVENUE = 0.002;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public double getRevenue() {
        return REVENUE;
    }

    public String getRevenuePrecision() {
        return "exact";
    }
}
