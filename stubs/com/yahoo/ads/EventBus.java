package com.yahoo.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class EventBus {

    private static final Map<String, List<EventReceiver>> RECEIVERS = new HashMap<>();

    public static synchronized void subscribe(EventReceiver receiver, String topic) {
        List<EventReceiver> list = RECEIVERS.get(topic);
        if (list == null) {
            list = new ArrayList<>();
            RECEIVERS.put(topic, list);
        }
        list.add(receiver);
    }

    public static void publish(String topic, Object data) {
        List<EventReceiver> list;
        synchronized (EventBus.class) {
            list = RECEIVERS.containsKey(topic) ? new ArrayList<>(RECEIVERS.get(topic)) : new ArrayList<>();
        }
        for (EventReceiver receiver : list) {
            receiver.onEvent(topic, data);
        }
    }
}
