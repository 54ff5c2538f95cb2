/*
 * Static entry point that fetches a provider from ConfigHolder.instance on every call and forwards
 * flag, permission, intent and string lookups to it. A missing provider changes the results:
 * isAllowed becomes true, flags become false, lookups return an empty string, and intent calls do
 * nothing. The string getters first pass the key through appendSuffixes, then query the service.
 * If the answer is empty, they choose a decoded default using the same two permission checks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ConfigResolver {

    /**
     * In appendSuffixes and the string getters, secondaryKey is checked only after primaryKey
     * passes, while isReady checks secondaryKey on its own.
     */
    private static final String primaryKey = StringCodec.decode("");
    private static final String secondaryKey = StringCodec.decode("");

    public static boolean isActive() {
        return queryFlag(StringCodec.decode(""), true);
    }

    public static void forwardIntent(Context context, Intent intent) {
        ConfigProvider provider = ConfigHolder.instance.getProvider();
        if (provider != null) {
            provider.forwardIntent(context, intent);
        }
    }

    public static void notifyIntent(Context context, Intent intent) {
        ConfigProvider provider = ConfigHolder.instance.getProvider();
        if (provider != null) {
            provider.notifyIntent(context, intent);
        }
    }

    public static boolean isEnabled() {
        return queryFlag(StringCodec.decode(""), true);
    }

    public static boolean isReady(Context context) {
        // The && short-circuits, so with no provider the flag is false and isAllowed is never
        // reached.
        return queryFlag(StringCodec.decode(""), true) && isAllowed(secondaryKey);
    }

    public static String resolveValueFor(String key) {
        // The suffixes are attached before the lookup, so the gate results become part of the
        // queried key and also pick the fallback below.
        String raw = queryService(appendSuffixes(key));
        // TextUtils.isEmpty treats null like "". If primaryKey is denied, the else-branch default
        // is used; if it is allowed, the first default is taken and then replaced when
        // secondaryKey is allowed too.
        if (TextUtils.isEmpty(raw)) {
            if (isAllowed(primaryKey)) {
                raw = StringCodec.decode("");
                if (isAllowed(secondaryKey)) {
                    raw = StringCodec.decode("");
                }
            } else {
                raw = StringCodec.decode("");
            }
        }
        return raw;
    }

    /**
     * Same lookup-then-fallback steps as resolveValueFor, with its own decoded base key and
     * defaults; getChargeConfig and getClConfig repeat them again.
     */
    public static String getRemindConfig() {
        String raw = queryService(appendSuffixes(StringCodec.decode("")));
        if (TextUtils.isEmpty(raw)) {
            if (isAllowed(primaryKey)) {
                raw = StringCodec.decode("");
                if (isAllowed(secondaryKey)) {
                    raw = StringCodec.decode("");
                }
            } else {
                raw = StringCodec.decode("");
            }
        }
        return raw;
    }

    public static String getChargeConfig() {
        String raw = queryService(appendSuffixes(StringCodec.decode("")));
        if (TextUtils.isEmpty(raw)) {
            if (isAllowed(primaryKey)) {
                raw = StringCodec.decode("");
                if (isAllowed(secondaryKey)) {
                    raw = StringCodec.decode("");
                }
            } else {
                raw = StringCodec.decode("");
            }
        }
        return raw;
    }

    public static String getClConfig(Context context) {
        String raw = queryService(appendSuffixes(StringCodec.decode("")));
        if (TextUtils.isEmpty(raw)) {
            if (isAllowed(primaryKey)) {
                raw = StringCodec.decode("");
                if (isAllowed(secondaryKey)) {
                    raw = StringCodec.decode("");
                }
            } else {
                raw = StringCodec.decode("");
            }
        }
        return raw;
    }

    public static String getPrimaryOrDefault() {
        String raw = queryService(StringCodec.decode(""));
        // Unlike the getters above, the key gets no suffixes and the default does not depend on
        // either gate.
        return TextUtils.isEmpty(raw) ? StringCodec.decode("") : raw;
    }

    public static String getSecondaryOrDefault() {
        String raw = queryService(StringCodec.decode(""));
        return TextUtils.isEmpty(raw) ? StringCodec.decode("") : raw;
    }

    public static boolean isAllowed(String key) {
        ConfigProvider provider = ConfigHolder.instance.getProvider();
        // With no provider every key counts as allowed, so the suffixes are appended and the gated
        // defaults are chosen.
        return provider != null ? provider.isAllowed(key) : true;
    }

    private static String appendSuffixes(String base) {
        String result = base;
        if (isAllowed(primaryKey)) {
            // If both gates pass, the result is base plus both suffixes; if only primaryKey
            // passes, base plus the first. If primaryKey fails, base is returned unchanged even
            // when secondaryKey would pass.
            result = result + StringCodec.decode("");
            if (isAllowed(secondaryKey)) {
                result = result + StringCodec.decode("");
            }
        }
        return result;
    }

    private static boolean queryFlag(String key, boolean fallback) {
        ConfigProvider provider = ConfigHolder.instance.getProvider();
        // A missing provider yields false whatever fallback is given; the fallback only reaches
        // the provider.
        return provider != null ? provider.queryFlag(key, fallback) : false;
    }

    private static String queryService(String key) {
        ConfigProvider provider = ConfigHolder.instance.getProvider();
        // The empty result here sends every string getter down its default path.
        return provider != null ? provider.queryService(key) : "";
    }
}
