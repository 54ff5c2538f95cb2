package com.yahoo.ads;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class YASAds {

    public static class SDKInfo {
        public String l1ili1l1il1il1il1i() {
            return "stand-in";
        }
    }

    public static SDKInfo getSDKInfo() {
        return new SDKInfo();
    }

    /** The privacy data set under a key; the stand-in has none. */
    public static Object m(String key) {
        return null;
    }
}
