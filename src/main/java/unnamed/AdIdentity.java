/*
 * Keeps one process-wide holder of ad configuration. getInstance creates it lazily and init
 * prepares it: init records the first install time, loads a bundled JSON asset into remoteSource,
 * opens a PreferenceStore as localStore and starts the advertising ID fetch on a background
 * thread. Most lookups first read an override value from localStore and then fall back to the
 * parsed asset. Until init has run, localStore is null, so local lookups return null and only
 * remoteSource can answer. The install time lives in default shared preferences under
 * installTimeKey.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class AdIdentity {
    private static final String identityFormat = StringDecoder.decode("");
    public static final String installTimeKey = StringDecoder.decode("");
    /**
     * Shared by getInstallDate; the pattern is decoded once, when the class loads, and month and
     * day names use English.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);
    private Context context;
    private ConfigParser jsonParser;
    private PreferenceStore localStore;
    private AdConfigStore remoteSource;
    /**
     * Created by the first getInstance call and keeps the Context from that first call.
     */
    private static AdIdentity instance;

    private AdIdentity(Context context) {
        this.context = context;

        jsonParser = new JsonConfigParser();
    }

    private static void createInstance(Context context) {
        synchronized(AdIdentity.class) {
            if(instance == null) {
                instance = new AdIdentity(context);
            }
        }
    }

    /**
     * Later calls ignore their Context argument and return the instance built with the first one.
     */
    public static AdIdentity getInstance(Context context) {
        synchronized (AdIdentity.class) {
            if (instance == null) createInstance(context);
        }
        return instance;
    }

    private String getPackageKey() {
        try {
            // Hashes the package name, lowercases the hex and keeps its first 8 characters. When
            // hashing fails, AppUtils.hash returns empty text, substring then throws, and the
            // catch turns that into a null key.
            String packageKey = AppUtils.hash(context.getPackageName()).toLowerCase(Locale.ENGLISH).substring(0, 8);
            // Wraps the 8-character prefix with decoded text to form an asset file name.
            packageKey = StringDecoder.decode("") + packageKey + StringDecoder.decode("");
            return packageKey;
        } catch(Exception e) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + e);
            return null;
        }
    }

    /**
     * Tries the package-derived asset name first, then the name from buildIdentity, and parses
     * whichever text it finds. It runs only while remoteSource is null, so a parsed result is
     * never replaced.
     */
    private void loadIdentity() {
        String packageKey = getPackageKey();
        String identityKey = buildIdentity();

        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + packageKey + StringDecoder.decode("") + identityKey);
        if(remoteSource == null) {
            String text = AppUtils.readAssetText(context, packageKey);
            // readAssetText returns null when the asset can't be opened, so isEmpty covers both a
            // missing and an empty package asset.
            if(TextUtils.isEmpty(text)) {
                text = AppUtils.readAssetText(context, identityKey);
            }
            remoteSource = jsonParser.parse(text);
        }
    }

    /**
     * getAdvertisingIdInfo blocks and must not run on the main thread, hence the new thread. The
     * ID is saved with apply under a decoded key, and any failure is only logged.
     */
    private void fetchAdvertisingId() {
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    String advertisingId = idInfo.getId();
                    boolean optOutEnabled = idInfo.isLimitAdTrackingEnabled();
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + advertisingId + StringDecoder.decode("") + optOutEnabled);
                    AppUtils.putStringPref(context, StringDecoder.decode(""), advertisingId);
                } catch (Exception e) {
                    Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
                }
            }
        }
        .start();
    }

    private void recordInstallTime() {
        long installTime = AppUtils.getLongPref(context, installTimeKey);
        // Writes the current time only when no positive value is stored, so the first run's time
        // survives later init calls.
        if(installTime <= 0) {
            AppUtils.putLongPrefAsync(context, installTimeKey, System.currentTimeMillis());
        }
    }

    /**
     * With nothing stored, the default 0 formats as the epoch date instead of failing; a
     * formatting exception returns decoded fallback text.
     */
    public String getInstallDate() {
        try {
            long installTime = AppUtils.getLongPrefWithDefault(context, installTimeKey, 0);
            String date = dateFormat.format(new Date(installTime));
            return date;
        } catch(Exception e) {
            return StringDecoder.decode("");
        }
    }

    /**
     * Loads the asset on demand, so callers get a result even if init has not run.
     */
    public AdConfigStore getRemoteSource() {
        if(remoteSource == null) {
            loadIdentity();
        }
        return remoteSource;
    }

    /**
     * A locally stored JSON string that parses to a non-null map wins over the asset's maps.
     * Otherwise the asset's maps are returned, or null when neither exists.
     */
    public Map<String, Map<String, String>> getRemoteMaps() {
        String overrideConfig = getLocalValue(StringDecoder.decode(""));
        Map<String, Map<String, String>> maps = null;
        if(!TextUtils.isEmpty(overrideConfig) && jsonParser != null) {
            maps = jsonParser.parseNestedMap(overrideConfig);
        }

        if(maps == null && remoteSource != null) {
            maps = remoteSource.getRemoteMaps();
        }
        return maps;
    }

    /**
     * Uses the same override-then-asset order as getRemoteMaps, but falls back to the asset's
     * default maps.
     */
    public Map<String, Map<String, String>> getDefaultMaps() {
        String overrideConfig = getLocalValue(StringDecoder.decode(""));
        Map<String, Map<String, String>> maps = null;
        if(!TextUtils.isEmpty(overrideConfig) && jsonParser != null) {
            maps = jsonParser.parseNestedMap(overrideConfig);
        }

        if(maps == null && remoteSource != null) {
            maps = remoteSource.getDefaultMaps();
        }
        return maps;
    }

    /**
     * Returns null when init has not yet created localStore or when the named value is empty.
     */
    public AdConfig getLocalConfig(String name) {
        if(localStore != null) {
            String configString = localStore.getValue(name);
            if(!TextUtils.isEmpty(configString)) {
                return jsonParser.parseItem(configString);
            }
        }
        return null;
    }

    /**
     * Uses the local value first; a missing or empty one falls back to the asset's stored value.
     */
    public String getStoredValue() {
        String overrideConfig = getLocalValue(StringDecoder.decode(""));
        if(TextUtils.isEmpty(overrideConfig) && remoteSource != null) {
            overrideConfig = remoteSource.getStoredValue();
        }
        return overrideConfig;
    }

    public String getLocalValue(String key) {
        if(localStore != null) {
            String configString = localStore.getValue(key);
            return configString;
        }
        return null;
    }

    /**
     * Install time is recorded before anything else. The advertising ID fetch starts last and
     * finishes asynchronously, so its preference may not be written yet when init returns.
     */
    public void init() {
        recordInstallTime();

        loadIdentity();

        if(localStore == null) {
            localStore = new PreferenceStore(context);
        }

        fetchAdvertisingId();
    }

    /**
     * A local value decides the result through Boolean.parseBoolean: "TRUE" gives true, while
     * "yes" gives false. With no local value the asset decides, and with neither the default is
     * true.
     */
    public boolean isEnabled() {
        String enabledValue = getLocalValue(StringDecoder.decode(""));
        if(!TextUtils.isEmpty(enabledValue)) {
            try {
                boolean enabled = Boolean.parseBoolean(enabledValue);
                return enabled;
            } catch(Exception e) {}
        } else if(remoteSource != null) {
            return remoteSource.isEnabled();
        }

        return true;
    }

    /**
     * Checks the asset's config for the format first, then a locally stored item under the same
     * name.
     */
    public boolean hasConfig(String format) {
        AdConfig config = null;
        if(remoteSource != null) {
            config = remoteSource.getConfig(format);
        }

        if(config == null) {
            config = getLocalConfig(format);
        }

        return config != null;
    }

    /**
     * Formats with an English locale so the result does not vary with the device locale.
     */
    private String buildIdentity() {
        String packid = StringDecoder.decode("");
        return String.format(Locale.ENGLISH, identityFormat, packid);
    }

    /**
     * Returns 0 when nothing is stored or the read fails.
     */
    public long getInstallTime() {
        try {
            return AppUtils.getLongPrefWithDefault(context, installTimeKey, 0);
        } catch(Exception e) {
            return 0;
        }
    }
}
