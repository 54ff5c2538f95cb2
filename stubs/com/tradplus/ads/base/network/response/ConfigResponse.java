package com.tradplus.ads.base.network.response;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class ConfigResponse {

    public static class WaterfallBean {

        public static class ConfigBean {
            private String unitId;

            public String getUnitId() {
                return unitId;
            }
        }
    }
}
