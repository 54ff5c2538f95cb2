package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;

/** Stand-in for the Mintegral SDK (not served here): the AdChoices view of its campaigns. */
public class MBAdChoice extends ImageView {

    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
    }
}
