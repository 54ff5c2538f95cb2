package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public abstract class FullScreenAd {

    protected static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The test ad reports shown, then closed; a second show fails. */
    protected void present(Runnable whileShown) {
        FullScreenContentCallback cb = callback;
        if (cb == null) return;
        if (shown) {
            cb.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown", "stand-in"));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        if (whileShown != null) whileShown.run();
        HANDLER.post(cb::onAdDismissedFullScreenContent);
    }
}
