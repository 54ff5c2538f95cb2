package com.jaldevex.file.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import unnamed.FeatureFlags;
import unnamed.PrefsManager;
import unnamed.StringDecoder;

/**
 * The install's attribution: its type once an attribution source has stored it, and the switch for the attributed
 * (full) mode of the app, a remote switch that is on by default.
 */
public final class ATTUtil {
    private static final String KEY_TYPE = "attribution_type";
    private static final String KEY_ATT = StringDecoder.decode("");

    private ATTUtil() {
    }

    /** Attribution comes from an attribution SDK, and none is in this build: there is nothing to observe yet. */
    public static void observeAtt(Activity activity, Context context) {
    }

    public static boolean isAttributionReady() {
        return !TextUtils.isEmpty(PrefsManager.getInstance().getString(KEY_TYPE, null));
    }

    public static boolean checkAttrType(String type) {
        return isAttributionReady() && TextUtils.equals(type, PrefsManager.getInstance().getString(KEY_TYPE, null));
    }

    public static boolean isAttEnabledDefault() {
        return FeatureFlags.isEnabled(KEY_ATT);
    }
}
