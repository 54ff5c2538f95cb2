package com.yahoo.ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Yahoo Mobile SDK (not served here): the plugin, configuration, logging and event parts that its Flurry plugin names. */
public class d {

    /** A configuration change: its namespace, key and new value. */
    public static class l1ili1l1il1il1il1i {
        public final String l1ili1l1il1il1il1i;
        public final String a;
        public final Object b;

        public l1ili1l1il1il1il1i(String namespace, String key, Object value) {
            this.l1ili1l1il1il1il1i = namespace;
            this.a = key;
            this.b = value;
        }
    }

    private static final Map<String, Object> VALUES = new HashMap<>();

    private static Object get(String namespace, String key) {
        return VALUES.get(namespace + "/" + key);
    }

    public static boolean a(String namespace, String key, boolean defaultValue) {
        Object v = get(namespace, key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public static String g(String namespace, String key, String defaultValue) {
        Object v = get(namespace, key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public static int c(String namespace, String key, int defaultValue) {
        Object v = get(namespace, key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    /** Sets a value and publishes the change. */
    public static void o(Object value, String namespace, String key, String token) {
        VALUES.put(namespace + "/" + key, value);
        EventBus.publish("com.yahoo.ads.configuration.change", new l1ili1l1il1il1il1i(namespace, key, value));
    }
}
