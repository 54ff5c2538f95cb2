package com.file.organize.fab;

import android.content.Context;
import android.util.AttributeSet;

/** The file browser's floating action menu (new folder, new file): the Clans FAB library's menu under the app's name. */
public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {
    public FloatingActionMenu(Context context) {
        super(context);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
