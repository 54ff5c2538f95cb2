package com.bytedance.applog;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for ByteDance's AppLog analytics SDK (not served here): logs each event and keeps it in memory;
 * nothing goes out.
 */
public final class AppLog {

    /** One event as it was logged. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private AppLog() {
    }

    public static void onEventV3(String event, Bundle params) {
        Log.i("AppLog", event + " " + params);
        EVENTS.add(new Event(event, params != null ? new Bundle(params) : new Bundle()));
    }

    /** The events logged so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static String getUserUniqueID() {
        return null;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
