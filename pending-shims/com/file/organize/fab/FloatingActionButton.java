package com.file.organize.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** Placeholder for the floating action button (issue 5). */
public class FloatingActionButton extends AppCompatImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
