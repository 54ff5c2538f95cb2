package com.tradplus.ads.base.bean;

import com.tradplus.ads.base.network.response.ConfigResponse;

/** Stand-in for the TradPlus mediation SDK (not served here): fills every request at once with a plain test ad. */
public class TPAdInfo {

    public String ecpm = "2.0";
    public String ecpmPrecision = "exact";
    public String adSourceName = "TradPlus";
    public String adSourceId = "test";
    public String sceneId;
    public ConfigResponse.WaterfallBean.ConfigBean configBean;

    public TPAdInfo(String sceneId) {
        this.sceneId = sceneId;
    }
}
