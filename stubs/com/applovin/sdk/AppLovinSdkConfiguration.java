package com.applovin.sdk;

import java.util.Locale;

/** Stand-in for AppLovin MAX (not served here): fills every request at once with a plain test ad. */
public class AppLovinSdkConfiguration {

    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
