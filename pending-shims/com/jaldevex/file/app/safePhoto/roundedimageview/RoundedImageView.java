package com.jaldevex.file.app.safePhoto.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Placeholder for RoundedImageView (issue 5). */
public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
