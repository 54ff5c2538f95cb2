package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class MediationNativeAdConfiguration extends MediationAdConfiguration {

    private final NativeAdOptions nativeAdOptions;

    public MediationNativeAdConfiguration(Context context, Bundle serverParameters, NativeAdOptions options) {
        super(context, serverParameters);
        this.nativeAdOptions = options;
    }

    public NativeAdOptions getNativeAdOptions() { return nativeAdOptions; }
}
