package com.yahoo.ads;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class CcpaPolicy {
    public String consentString() {
        return null;
    }
}
