/*
 * Sends one named event to up to seven analytics channels, each reached by reflection, so a
 * library that is absent only produces a logged error. sendToAll fans an event out to the
 * per-channel send methods. Each of those asks canSend for permission, builds its own payload,
 * merges in extraParams, makes the reflective call and, only when that call returns without
 * throwing, bumps the channel's daily counter. canSend combines an enable flag, a whitelist or
 * blacklist and a daily cap, all read from local values by channel key. resetCountersIfNeeded
 * zeroes every counter listed in the sent set once per day, before the cap is checked.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The unchecked casts in applyExtras, which reuse one target as a Map of Object or of String, are
 * why warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public class ReportHelper {

    /**
     * Channel key. Each one is matched against sendToAll's filter list, prefixes that channel's
     * enable and filter preference keys in canSend, and fills the count formats that name its
     * daily counter and cap.
     */
    public static final String MAP_EVENT_KEY = StringDecoder.decode("");
    public static final String BUNDLE_INSTANCE_KEY = StringDecoder.decode("");
    public static final String MAP_STATIC_KEY = StringDecoder.decode("");
    public static final String BUNDLE_STATIC_KEY = StringDecoder.decode("");
    public static final String MAP_NO_NAME_KEY = StringDecoder.decode("");
    public static final String JSON_KEY = StringDecoder.decode("");
    public static final String CONSTRUCTOR_KEY = StringDecoder.decode("");
    /**
     * Keys looked up in configCache: the first two are needed by sendJsonEvent and the last by
     * sendWithConstructor, and each of those returns early when its value is empty.
     */
    public static final String JSON_ID_KEY = StringDecoder.decode("");
    public static final String JSON_SECRET_KEY = StringDecoder.decode("");
    public static final String CONSTRUCTOR_ID_KEY = StringDecoder.decode("");
    /**
     * Formats a channel key into the local-value key that holds that channel's daily cap, which
     * getSendInterval parses.
     */
    private static final String COUNT_FORMAT = StringDecoder.decode("");
    /**
     * Formats a channel key into the preference key of its daily send counter. incrementCount,
     * checkDailyLimit and resetCountersIfNeeded all build the key this way, so they agree on it.
     */
    private static final String DAILY_COUNT_FORMAT = StringDecoder.decode("");
    /**
     * Holds the start-of-day millis of the last counter reset. Its default of 0 makes the first
     * check reset.
     */
    private static final String RESET_KEY = StringDecoder.decode("");
    /**
     * String set of every channel key that has ever been counted, so the daily reset knows which
     * counters to zero.
     */
    private static final String SENT_SET_KEY = StringDecoder.decode("");
    /**
     * Read only by sendJsonEvent and sendWithConstructor. Nothing in this class writes to it.
     */
    private static final Map<String,String> configCache = new HashMap<String, String>();
    /**
     * Global parameters that applyExtras copies into payloads after the per-event extras, so a
     * global key overwrites an event extra of the same name.
     */
    private static final Map<String,Object> extraParams = new HashMap<String, Object>();

    /**
     * Shorthand for sendToAll with no extras map and a null channel list, which means default
     * routing.
     */
    public static void sendWithParam(Context context, String eventName, String param) {
        sendWithExtras(context, eventName, param, null);
    }

    public static void sendWithExtras(Context context, String eventName, String param, Map<String, Object> extras) {
        sendToAll(context, eventName, param, extras, null);
    }

    public static void sendSimple(Context context, String eventName) {
        sendWithExtras(context, eventName, null, null);
    }

    /**
     * When only is null, the map-event, no-name-map and static-bundle channels get a fallback of
     * true and the rest get false. A non-null list gives true just to the listed channels. The
     * flag is only the default for the stored enable value, so a stored value can turn any channel
     * on or off either way. The channels run in the order shown, independently: a failure in one
     * does not stop the next.
     */
    public static void sendToAll(Context context, String eventName, String param, Map<String, Object> extras, List<String> only) {
        sendMapEvent(context, eventName, param, extras, only == null || only.contains(MAP_EVENT_KEY));
        sendMapStatic(context, eventName, param, extras, only != null && only.contains(MAP_STATIC_KEY));
        sendBundleInstance(context, eventName, param, extras, only != null && only.contains(BUNDLE_INSTANCE_KEY));
        sendMapNoName(context, eventName, param, extras, only == null || only.contains(MAP_NO_NAME_KEY));
        sendBundleStatic(context, eventName, param, extras, only == null || only.contains(BUNDLE_STATIC_KEY));
        sendJsonEvent(context, eventName, param, extras, only != null && only.contains(JSON_KEY));
        sendWithConstructor(context, eventName, param, extras, only != null && only.contains(CONSTRUCTOR_KEY));
    }

    /**
     * Each sendAlways variant forces the fallback to true, but the stored enable flag, the filter
     * lists and the daily cap still apply.
     */
    public static void sendAlwaysMapEvent(Context context, String eventName, String param, Map<String, Object> extras) { sendMapEvent(context, eventName, param, extras, true); }
    public static void sendAlwaysMapStatic(Context context, String eventName, String param, Map<String, Object> extras) { sendMapStatic(context, eventName, param, extras, true); }
    public static void sendAlwaysBundleStatic(Context context, String eventName, String param, Map<String, Object> extras) { sendBundleStatic(context, eventName, param, extras, true); }
    public static void sendAlwaysBundleInstance(Context context, String eventName, String param, Map<String, Object> extras) { sendBundleInstance(context, eventName, param, extras, true); }
    public static void sendAlwaysMapNoName(Context context, String eventName, String param, Map<String, Object> extras) { sendMapNoName(context, eventName, param, extras, true); }
    public static void sendAlwaysJsonEvent(Context context, String eventName, String param, Map<String, Object> extras) { sendJsonEvent(context, eventName, param, extras, true); }
    public static void sendAlwaysWithConstructor(Context context, String eventName, String param, Map<String, Object> extras) { sendWithConstructor(context, eventName, param, extras, true); }

    public static void sendMapEvent(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + MAP_EVENT_KEY + StringDecoder.decode("") + enabledFallback);
        // Returns silently when the channel is disabled, filtered out or over its daily cap. No
        // payload is built in that case.
        if (!canSend(context, eventName, MAP_EVENT_KEY, enabledFallback)) return;
        Map<String, String> map = new HashMap<String, String>();
        // The param goes under a fixed key when it is non-empty, and the event name otherwise, so
        // the payload never lacks that field.
        if (!TextUtils.isEmpty(param)) { map.put(StringDecoder.decode(""), param); } else { map.put(StringDecoder.decode(""), eventName); }
        if (extras != null && !extras.isEmpty())
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                if (e == null) continue;
                String k = e.getKey();
                Object v = e.getValue();
                // Entries with an empty key or a null value are skipped. Every other value is
                // stored as its string form, because this channel takes a Map of String.
                if (TextUtils.isEmpty(k) || v == null) continue;
                if (v instanceof String) { map.put(e.getKey(), v.toString()); }
                else { map.put(e.getKey(), String.valueOf(v)); }
            }
        // String.class makes applyExtras stringify the global extras, so the map stays all-String.
        applyExtras(map, String.class);
        Logger.debug(StringDecoder.decode(""), MAP_EVENT_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + map);
        String err = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            // getDeclaredMethod also finds non-public methods but not inherited ones. The target
            // is a static method taking a Context, the name and the map.
            Method m = c.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, Map.class);
            m.invoke(null, context, eventName, map);
            // The counter rises only after invoke returns. A missing class or method, or an
            // exception thrown inside the target, lands in the catch blocks and is not counted.
            incrementCount(context, MAP_EVENT_KEY);
        } catch (Exception e) { err = String.valueOf(e); } catch (Error e) { err = String.valueOf(e); }
        if (!TextUtils.isEmpty(err))
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err);
    }

    /**
     * The same flow as sendMapEvent, but values keep their types and the target is an instance
     * method on an object from a no-argument static getter.
     */
    public static void sendMapStatic(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + MAP_STATIC_KEY + StringDecoder.decode("") + enabledFallback);
        if (!canSend(context, eventName, MAP_STATIC_KEY, enabledFallback)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        // Unlike sendMapEvent, there is no event-name fallback here: an empty param leaves that
        // key out.
        if (!TextUtils.isEmpty(param)) map.put(StringDecoder.decode(""), param);
        if (extras != null && !extras.isEmpty())
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                if (e == null) continue;
                String k = e.getKey();
                Object v = e.getValue();
                if (TextUtils.isEmpty(k) || v == null) continue;
                map.put(k, v);
            }
        applyExtras(map, Object.class);
        Logger.debug(StringDecoder.decode(""), MAP_STATIC_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + map);
        String err = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            // getMethod finds only public methods, inherited ones included. The instance from the
            // getter is the receiver of the send call that follows.
            Method mInst = c.getMethod(StringDecoder.decode(""));
            Object inst = mInst.invoke(null);
            Method m = c.getMethod(StringDecoder.decode(""), Context.class, String.class, Map.class);
            m.invoke(inst, context, eventName, map);
            incrementCount(context, MAP_STATIC_KEY);
        } catch (Exception e) { err = String.valueOf(e); } catch (Error e) { err = String.valueOf(e); }
        if (!TextUtils.isEmpty(err)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err);
    }

    /**
     * Bundle channel with a static target taking the name and the Bundle. Extras keep their
     * primitive types through putExtrasIntoBundle.
     */
    public static void sendBundleStatic(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + BUNDLE_STATIC_KEY + StringDecoder.decode("") + enabledFallback);
        if (!canSend(context, eventName, BUNDLE_STATIC_KEY, enabledFallback)) return;
        Bundle b = new Bundle();
        if (!TextUtils.isEmpty(param)) b.putString(StringDecoder.decode(""), param); else b.putString(StringDecoder.decode(""), eventName);
        putExtrasIntoBundle(extras, b);
        // A null class still works for a Bundle, because applyExtras checks the target type before
        // it looks at targetClass.
        applyExtrasToObject(b);
        Logger.debug(StringDecoder.decode(""), BUNDLE_STATIC_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + b);
        String err = null;
        try {
            Class<?>  c = Class.forName(StringDecoder.decode(""));
            Method m = c.getMethod(StringDecoder.decode(""), String.class, Bundle.class);
            m.invoke(null, eventName, b);
            incrementCount(context, BUNDLE_STATIC_KEY);
        } catch (Exception e) { err = String.valueOf(e); } catch (Error e) { err = String.valueOf(e); }
        if (!TextUtils.isEmpty(err)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err);
    }

    /**
     * The same payload as sendBundleStatic, but the receiver comes from a static getter that takes
     * the Context.
     */
    public static void sendBundleInstance(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + BUNDLE_INSTANCE_KEY + StringDecoder.decode("") + enabledFallback);
        if (!canSend(context, eventName, BUNDLE_INSTANCE_KEY, enabledFallback)) return;
        Bundle b = new Bundle();
        if (!TextUtils.isEmpty(param)) b.putString(StringDecoder.decode(""), param); else b.putString(StringDecoder.decode(""), eventName);
        putExtrasIntoBundle(extras, b);
        applyExtrasToObject(b);
        Logger.debug(StringDecoder.decode(""), BUNDLE_INSTANCE_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + b);
        String err = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method mInst = c.getMethod(StringDecoder.decode(""), Context.class);
            Object inst = mInst.invoke(null, context);
            Method m = c.getMethod(StringDecoder.decode(""), String.class, Bundle.class);
            m.invoke(inst, eventName, b);
            incrementCount(context, BUNDLE_INSTANCE_KEY);
        } catch (Exception e) { err = String.valueOf(e); } catch (Error e) { err = String.valueOf(e); }
        if (!TextUtils.isEmpty(err)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err);
    }

    /**
     * Same payload rules as sendMapStatic. The target is a static method taking only the name and
     * the map, with no Context.
     */
    public static void sendMapNoName(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + MAP_NO_NAME_KEY + StringDecoder.decode("") + enabledFallback);
        if (!canSend(context, eventName, MAP_NO_NAME_KEY, enabledFallback)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(param)) map.put(StringDecoder.decode(""), param);
        if (extras != null && !extras.isEmpty())
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                if (e == null) continue;
                String k = e.getKey();
                Object v = e.getValue();
                if (TextUtils.isEmpty(k) || v == null) continue;
                map.put(k, v);
            }
        applyExtras(map, Object.class);
        Logger.debug(StringDecoder.decode(""), MAP_NO_NAME_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + map);
        String err = null;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method m = c.getDeclaredMethod(StringDecoder.decode(""), String.class, Map.class);
            m.invoke(null, eventName, map);
            incrementCount(context, MAP_NO_NAME_KEY);
        } catch (Exception e) { err = String.valueOf(e); } catch (Error e) { err = String.valueOf(e); }
        // Failures on this channel are logged at debug level, not as errors like the other
        // channels.
        if (!TextUtils.isEmpty(err)) Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + err);
    }

    /**
     * Needs both an id and a secret from configCache before it does anything else, and returns
     * after a debug log if either is empty.
     */
    public static void sendJsonEvent(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + JSON_KEY + StringDecoder.decode("") + enabledFallback);
        if (!canSend(context, eventName, JSON_KEY, enabledFallback)) return;
        String id = null;
        String key = null;
        if (configCache != null) {
            id = configCache.get(JSON_ID_KEY);
            key = configCache.get(JSON_SECRET_KEY);
        }
        if (TextUtils.isEmpty(id)) { Logger.debug(StringDecoder.decode(""), JSON_KEY + StringDecoder.decode("")); return; }
        if (TextUtils.isEmpty(key)) { Logger.debug(StringDecoder.decode(""), JSON_KEY + StringDecoder.decode("")); return; }
        // The id is logged in the clear and the secret is masked.
        Logger.debug(StringDecoder.decode(""), JSON_KEY + StringDecoder.decode("") + id + StringDecoder.decode("") + "***");
        JSONObject js = new JSONObject();
        String err1 = null;
        try {
            if (!TextUtils.isEmpty(param)) { js.put(StringDecoder.decode(""), param); } else { js.put(StringDecoder.decode(""), eventName); }
            // Extras are copied without filtering. JSONObject.put throws on a null key, which ends
            // the copy at that entry, but the event is still sent with what was added.
            if (extras != null)
                for (Map.Entry<String, Object> e : extras.entrySet()) js.put(e.getKey(), e.getValue());
        } catch (Exception e) { err1 = String.valueOf(e); }
        if (!TextUtils.isEmpty(err1)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err1);
        applyExtrasToObject(js);
        Logger.debug(StringDecoder.decode(""), JSON_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + js);
        try {
            Class<?> clsModule = Class.forName(StringDecoder.decode(""));
            // Because key was checked non-empty above, the three-argument factory taking the
            // Context, id and secret builds the instance here.
            Object inst = !TextUtils.isEmpty(key)
                    ? clsModule.getMethod(StringDecoder.decode(""), Context.class, String.class, String.class).invoke(null, context, id, key)
                    : clsModule.getMethod(StringDecoder.decode(""), Context.class, String.class).invoke(null, context, id);
            Method mThrow = clsModule.getMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            mThrow.invoke(inst, eventName, js);
            incrementCount(context, JSON_KEY);
        } catch (Exception e) { err1 = String.valueOf(e); } catch (Error e) { err1 = String.valueOf(e); }
        if (!TextUtils.isEmpty(err1)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err1);
    }

    /**
     * Builds an event object through a public String constructor given the configured id, fills it
     * one pair at a time, and then passes it to a static method on a second class.
     */
    public static void sendWithConstructor(Context context, String eventName, String param, Map<String, Object> extras, boolean enabledFallback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + CONSTRUCTOR_KEY + StringDecoder.decode("") + enabledFallback);
        if (!canSend(context, eventName, CONSTRUCTOR_KEY, enabledFallback)) return;
        String id = configCache != null ? configCache.get(CONSTRUCTOR_ID_KEY) : null;
        if (TextUtils.isEmpty(id)) { Logger.debug(StringDecoder.decode(""), CONSTRUCTOR_KEY + StringDecoder.decode("")); return; }
        Logger.debug(StringDecoder.decode(""), CONSTRUCTOR_KEY + StringDecoder.decode("") + id);
        // evt is the caller's own map whenever extras is non-null, so the writes below change the
        // caller's map.
        Map<String, Object> evt = extras;
        if (evt == null) { evt = new HashMap<String, Object>(); }
        // applyExtrasToObject passes a null class. For a Map target, applyExtras copies only when
        // the class is Object.class or String.class, so this call adds nothing.
        applyExtrasToObject(evt);
        // Written after the extras, so the param value, or the event name when param is empty,
        // replaces any extra with the same key.
        if (!TextUtils.isEmpty(param)) { evt.put(StringDecoder.decode(""), param); } else { evt.put(StringDecoder.decode(""), eventName); }
        Object ctor = null;
        String err1 = null;
        try {
            Class<?> clsCtor = Class.forName(StringDecoder.decode(""));
            Constructor<?> cons = clsCtor.getConstructor(String.class);
            ctor = cons.newInstance(id);
            Method m3 = clsCtor.getDeclaredMethod(StringDecoder.decode(""), String.class, String.class);
            // Every value is sent through the two-String setter as String.valueOf, so a null value
            // arrives as the text "null". The event name is then set last under its own fixed key.
            for (Map.Entry<String, Object> en : evt.entrySet()) { m3.invoke(ctor, en.getKey(), String.valueOf(en.getValue())); }
            m3.invoke(ctor, StringDecoder.decode(""), eventName);
        } catch (Exception e) { err1 = String.valueOf(e); }
        if (!TextUtils.isEmpty(err1)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err1);
        Logger.debug(StringDecoder.decode(""), CONSTRUCTOR_KEY + StringDecoder.decode("") + eventName + StringDecoder.decode("") + evt);
        // ctor stays null only when the constructor itself fails. If a later setter call throws,
        // the partly filled object is still sent below.
        if (ctor == null) return;
        try {
            Class<?> clsGl = Class.forName(StringDecoder.decode(""));
            Class<?> ctorCls = Class.forName(StringDecoder.decode(""));
            // The static send method is looked up by its parameter type, which is the class loaded
            // on the line above rather than the runtime class of ctor.
            Method m = clsGl.getMethod(StringDecoder.decode(""), ctorCls);
            m.invoke(null, ctor);
            incrementCount(context, CONSTRUCTOR_KEY);
        } catch (Exception e) { err1 = String.valueOf(e); } catch (Error e) { err1 = String.valueOf(e); }
        if (!TextUtils.isEmpty(err1)) Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err1);
    }

    /**
     * Copies extraParams into a Bundle through putExtrasIntoBundle, with types kept and null or
     * empty entries skipped, or into a JSONObject as is. A Map is filled only for Object.class, as
     * raw values, or String.class, as String.valueOf. Any other target is left unchanged.
     */
    private static void applyExtras(Object target, Class<?> targetClass) {
        Map<String, Object> e = ReportHelper.extraParams;
        if (e == null || e.isEmpty()) return;
        try {
            if (target instanceof Bundle) {
                putExtrasIntoBundle(e, (Bundle) target);
            } else if (target instanceof Map) {
                if (targetClass == Object.class) {
                    Map<String, Object> mc = (Map<String, Object>) target;
                    for (Map.Entry<String, Object> en : e.entrySet()) mc.put(en.getKey(), en.getValue());
                } else if (targetClass == String.class) {
                    Map<String, String> ms = (Map<String, String>) target;
                    for (Map.Entry<String, Object> en : e.entrySet()) ms.put(en.getKey(), String.valueOf(en.getValue()));
                }
            } else if (target instanceof JSONObject) {
                JSONObject js = (JSONObject) target;
                for (Map.Entry<String, Object> en : e.entrySet()) js.put(en.getKey(), en.getValue());
            }
        } catch (Exception ex) { Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ex); }
    }

    private static void applyExtrasToObject(Object target) { applyExtras(target, null); }

    /**
     * All three checks must pass. The filter list and the daily cap are evaluated only when the
     * channel is enabled. Any exception leaves allow false, so a failing check blocks the send.
     */
    private static boolean canSend(Context ctx, String eventName, String channelKey, boolean enabledFallback) {
        boolean allow = false;
        try {
            // The enable flag key is a fixed prefix plus the channel key, and enabledFallback is
            // used only when no value is stored.
            boolean enabled = getBooleanPref(ctx, StringDecoder.decode("") + channelKey, enabledFallback);
            boolean passWl = false, passDaily = false;
            if (enabled) { passWl = checkFilterList(ctx, eventName, channelKey); passDaily = checkDailyLimit(ctx, channelKey); }
            if (enabled && passWl && passDaily) allow = true;
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + channelKey + StringDecoder.decode("") + allow + StringDecoder.decode("") + allow + StringDecoder.decode("") + passWl + StringDecoder.decode("") + passDaily);
        } catch (Exception ignored) {}
        return allow;
    }

    /**
     * Reads the stored string through AdIdentity and defers to parseBoolean, so only an empty or
     * missing value falls back to def.
     */
    private static boolean getBooleanPref(Context ctx, String key, boolean def) {
        String v = AdIdentity.getInstance(ctx).getLocalValue(key);
        return parseBoolean(v, def);
    }

    /**
     * Despite the parameter name, callers pass the channel key. The result is the daily cap: a
     * stored "5" gives 5, while a missing or non-numeric value gives 1000.
     */
    private static long getSendInterval(Context ctx, String eventName) {
        String key = String.format(Locale.ENGLISH, COUNT_FORMAT, eventName);
        String v = AdIdentity.getInstance(ctx).getLocalValue(key);
        if (!TextUtils.isEmpty(v)) {
            try { return Long.parseLong(v); } catch (Exception ignored) {}
        }
        return 1000L;
    }

    /**
     * Resets stale counters first, so the first check of a new day sees zero. With a cap of 5, a
     * count of 4 passes (4 < 5), and after that send is counted, 5 < 5 fails until the next reset.
     */
    private static boolean checkDailyLimit(Context ctx, String eventName) {
        boolean ok = false;
        try {
            resetCountersIfNeeded(ctx);
            String key = String.format(Locale.ENGLISH, DAILY_COUNT_FORMAT, eventName);
            long c = AppUtils.getLongPref(ctx, key);
            long max = getSendInterval(ctx, eventName);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventName + StringDecoder.decode("") + c + StringDecoder.decode("") + max);
            ok = c < max;
        } catch (Exception e) { Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e); }
        return ok;
    }

    /**
     * A non-empty whitelist decides alone: the event passes only when it appears in it, and the
     * blacklist is not consulted. Otherwise a non-empty blacklist rejects the names it lists. With
     * neither list, or on any exception, the event passes.
     */
    private static boolean checkFilterList(Context ctx, String eventName, String channelKey) {
        try {
            String whiteList = AdIdentity.getInstance(ctx)
                    .getLocalValue(StringDecoder.decode("") + channelKey + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(whiteList)) {
                // Matching is exact list membership after the split, so surrounding spaces or a
                // case difference make a name fail to match.
                List<String> list = Arrays.asList(whiteList.split(StringDecoder.decode("")));
                Logger.debug(StringDecoder.decode(""), channelKey + StringDecoder.decode("") + list);
                if (list != null) return list.contains(eventName);
            }
            String blackList = AdIdentity.getInstance(ctx)
                    .getLocalValue(StringDecoder.decode("") + channelKey + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(blackList)) {
                List<String> list = Arrays.asList(blackList.split(StringDecoder.decode("")));
                Logger.debug(StringDecoder.decode(""), channelKey + StringDecoder.decode("") + list);
                if (list != null) return !list.contains(eventName);
            }
        } catch (Exception ignored) {}
        return true;
    }

    /**
     * Despite the parameter name, callers pass the channel key, so the count is per channel rather
     * than per event.
     */
    private static void incrementCount(Context ctx, String eventName) {
        try {
            String key = String.format(Locale.ENGLISH, DAILY_COUNT_FORMAT, eventName);
            long cur = AppUtils.getLongPrefWithDefault(ctx, key, 0L);
            // The write is asynchronous, so the new value may not be stored yet when the next read
            // happens.
            AppUtils.putLongPrefAsync(ctx, key, cur + 1L);
            // Records the channel so that resetCountersIfNeeded will zero its counter on a later
            // day.
            addToSentSet(ctx, eventName);
        } catch (Exception e) { Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e); }
    }

    /**
     * Copies the stored set into a new HashSet before adding, so the set that was returned is not
     * itself modified. Adding a key that is already present leaves the set as it was.
     */
    private static void addToSentSet(Context ctx, String key) {
        Set<String> s = AppUtils.getStringSetPref(ctx, SENT_SET_KEY);
        Set<String> set = new HashSet<String>();
        if (s != null && !s.isEmpty()) set.addAll(s);
        set.add(key);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + set);
        AppUtils.putStringSetPref(ctx, SENT_SET_KEY, set);
    }

    /**
     * Runs when the stored reset day differs from today's start-of-day value, which is also the
     * case on first use, when the default is 0. It zeroes each recorded channel counter and then
     * stores today, so later checks on the same day skip the work. The sent set itself is kept.
     */
    private static void resetCountersIfNeeded(Context ctx) {
        long today = AppUtils.startOfDayMillis();
        long last = AppUtils.getLongPrefWithDefault(ctx, RESET_KEY, 0L);
        if (today != last) {
            Set<String> keys = AppUtils.getStringSetPref(ctx, SENT_SET_KEY);
            if (keys != null && !keys.isEmpty()) {
                for (String k : keys) {
                    String cntKey = String.format(Locale.ENGLISH, DAILY_COUNT_FORMAT, k);
                    AppUtils.putLongPrefAsync(ctx, cntKey, 0L);
                }
            }
            AppUtils.putLongPrefAsync(ctx, RESET_KEY, today);
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any case, so any other non-empty text, such
     * as "1" or "yes", yields false rather than d.
     */
    private static boolean parseBoolean(String v, boolean d) {
        try { if (!TextUtils.isEmpty(v)) { return Boolean.parseBoolean(v); } } catch (Exception ignored) {}
        return d;
    }

    /**
     * Entries with an empty key or a null value are skipped. Integer, Float, Double, Boolean,
     * Byte, Short and Long keep their Bundle type, and every other value is stored as its
     * String.valueOf text.
     */
    private static void putExtrasIntoBundle(Map<String,Object> extras, Bundle b) {
        if (extras == null || b == null || extras.isEmpty()) return;
        for (Map.Entry<String,Object> e : extras.entrySet()) {
            if (e == null) continue;
            String k = e.getKey();
            Object v = e.getValue();
            if (TextUtils.isEmpty(k) || v == null) continue;
            if (v instanceof Integer) { b.putInt(k, (Integer) v); }
            else if (v instanceof Float) { b.putFloat(k, (Float) v); }
            else if (v instanceof Double) { b.putDouble(k, (Double) v); }
            else if (v instanceof Boolean) { b.putBoolean(k, (Boolean) v); }
            else if (v instanceof Byte) { b.putByte(k, (Byte) v); }
            else if (v instanceof Short) { b.putShort(k, (Short) v); }
            else if (v instanceof Long) { b.putLong(k, (Long) v); }
            else if (v instanceof String) { b.putString(k, v.toString()); }
            else { b.putString(k, String.valueOf(v)); }
        }
    }
}
