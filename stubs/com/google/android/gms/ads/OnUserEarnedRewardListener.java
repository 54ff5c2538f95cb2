package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for Google Mobile Ads (play-services-ads, not served here): fills every request at once with a plain test ad. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
