package com.android.report.common;

import java.util.Locale;

/**
 * Stand-in for the ad-report SDK's table of ad networks (renamed package, not served here): each network's name
 * is its constant's name in lower case.
 */
public enum Network {
    MOPUB, DFP, ADMOB, FACEBOOK, APPLOVIN, APPLOVIN_MAX, UNITY, IRON_SOURCE, ADCOLONY, CHARTBOOST, VUNGLE,
    DISPLAYIO, INMOBI, FYBER, TOUTIAO, GDT, MARKETPLACE, _360, _4399, BAIDU, MINTEGRAL, OPPO, VIVO, XIAOMI,
    CREATIVE, DAP, AMAZON, FLURRY, TAPJOY, NEND, MOBRAIN, ADGENERATION, MAIO, ALIGAMES, TUIA, CRITEO,
    ZHONGHUI_ADS, TMS, FIVE, KUAISHOU, PANGLE, YKY, IMOBILE, SIGMOB, PREBID, OUPENG, APPNEXUS, IFLY, YOUDAO,
    ALIBC, QTT, LINKAI, JAD, TOPON, TRADPLUS, MEISHU, APPLOVIN_EXCHANGE, BIGO;

    public String getNetworkName() {
        return name().replaceFirst("^_", "").toLowerCase(Locale.ENGLISH);
    }
}
