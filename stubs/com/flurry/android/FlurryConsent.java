package com.flurry.android;

import java.util.Map;

/** Stand-in for the Flurry Analytics SDK (not served here): logs each event and keeps it in memory; nothing goes out. */
public class FlurryConsent {

    public final boolean gdprScope;
    public final Map<String, String> consentStrings;

    public FlurryConsent(boolean gdprScope, Map<String, String> consentStrings) {
        this.gdprScope = gdprScope;
        this.consentStrings = consentStrings;
    }
}
