package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Stand-in for JavaNoober's BackgroundLibrary (served only outside the registries reached here). The library draws
 * view backgrounds from {@code bl_*} layout attributes; this app's layouts use none, so there is nothing to hook into
 * the inflater and the activity's own inflater is handed back.
 */
public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
