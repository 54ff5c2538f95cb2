package com.yahoo.ads;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public abstract class EventReceiver {
    public abstract void onEvent(String topic, Object data);
}
