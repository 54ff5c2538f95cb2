package com.yahoo.ads;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class PublisherData {

    public static final PublisherData instance = new PublisherData();

    /** The stand-in fetches nothing. */
    public void refresh() {
    }

    public Map<?, ?> getData() {
        return Collections.emptyMap();
    }
}
