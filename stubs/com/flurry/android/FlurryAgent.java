package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the Flurry Analytics SDK (not served here): logs each event and keeps it in memory; nothing goes out. */
public final class FlurryAgent {

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    public static class Builder {
        public void build(Context context, String apiKey) {
            sessionActive = true;
        }
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void logEvent(FlurryEvent event, Map<String, String> params) {
        Log.i("Flurry", event + " " + params);
        EVENTS.add(event.name());
    }

    /** The events logged so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void addOrigin(String origin, String version) {
    }

    public static void setDataSaleOptOut(boolean optOut) {
    }

    public static void updateFlurryConsent(FlurryConsent flurryConsent) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }
}
