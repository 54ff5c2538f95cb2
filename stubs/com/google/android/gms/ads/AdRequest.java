package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;
}
