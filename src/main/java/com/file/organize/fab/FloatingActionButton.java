package com.file.organize.fab;

import android.content.Context;
import android.util.AttributeSet;

/** The file browser's floating action button: the Clans FAB library's button under the app's name. */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
