package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public class MediationRewardedAdConfiguration extends MediationAdConfiguration {

    public MediationRewardedAdConfiguration(Context context, Bundle serverParameters) {
        super(context, serverParameters);
    }
}
