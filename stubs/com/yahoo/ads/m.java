package com.yahoo.ads;

import android.content.Context;

import java.net.URI;
import java.net.URL;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public abstract class m {

    protected m(Context context, String id, String name, String version, String build, String author, URI uri,
                URL url, int minApiLevel) {
    }

    /** Called when the plugin is enabled. */
    protected abstract void h();

    /** Whether the plugin can be enabled. */
    protected abstract boolean i();
}
