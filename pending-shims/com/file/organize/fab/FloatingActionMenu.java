package com.file.organize.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Placeholder for the floating action menu (issue 5). */
public class FloatingActionMenu extends LinearLayout {
    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close(boolean animate) {
    }
}
