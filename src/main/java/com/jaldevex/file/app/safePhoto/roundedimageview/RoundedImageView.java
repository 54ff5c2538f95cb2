package com.jaldevex.file.app.safePhoto.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/** A thumbnail with rounded corners: makeramen's RoundedImageView under the app's name. */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
