package com.jaldevex.file.utils;

import android.content.Context;

import unnamed.DisplayUtils;

/** Device measures: see {@link DisplayUtils}. */
public final class DeviceUtils extends DisplayUtils {

    /**
     * Whether this device is known to draw the custom notification layouts on every Android version. None is known
     * here, so the caller's rule by Android version decides.
     */
    public static boolean supportsCustomNotificationLayout(Context context) {
        return false;
    }
}
