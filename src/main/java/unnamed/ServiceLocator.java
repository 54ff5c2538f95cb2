/*
 * Receives ad lifecycle events through AdEventListener and passes each one to up to six reporting
 * channels, to the consent callback held by AdManager, and for some events to local storage. The
 * events that carry a category and action are checked by validateArgs, given an id by buildEventId
 * and passed to dispatchToChannels, which calls one ReportHelper method for each channel flag that
 * is set. Impressions and clicks can also send a larger map under fixed tags to all six helpers.
 * The flags live on the singleton and change only through setConfig, either called directly or fed
 * by loadRemoteConfig from values AdIdentity stores. onRequest reloads those values when the
 * stored refresh time is older than reportIntervalMs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches analytics events to the enabled reporting channels and to the registered callback.
 */
public class ServiceLocator implements AdEventListener {

    /**
     * Created lazily under the class lock by getInstance and never replaced after that.
     */
    private static ServiceLocator instance;
    /**
     * Event id used for the extended impression report in onImpression.
     */
    private static final String primaryTag = StringDecoder.decode("");
    /**
     * Event id used for the extended click report in onClick.
     */
    private static final String secondaryTag = StringDecoder.decode("");
    /**
     * Each sendTo flag gates one ReportHelper call in dispatchToChannels. All six start false, so
     * no channel receives events until setConfig or loadRemoteConfig turns one on.
     */
    private boolean sendToBChannel;
    private boolean sendToRChannel;
    private boolean sendToVChannel;
    private boolean sendToXChannel;
    private boolean sendToTChannel;
    private boolean sendToZChannel;
    // Enables the extra reports sent under the primary and secondary tags
    private boolean extendedMetricsEnabled = true;

    /**
     * Gates only the channel dispatch in onLoadFailed, not its callback. It starts false.
     */
    private boolean internalTrackingEnabled;

    /**
     * Minimum gap between config reloads in refreshConfigIfStale. It falls back to 0 when the
     * decoded text does not parse, and then any positive elapsed time triggers a reload.
     */
    private long reportIntervalMs = parseLongOr(StringDecoder.decode(""), 0L);

    /**
     * Private so that instances come only from createInstance.
     */
    private ServiceLocator() {
    }

    private Map<String, String> attachNetworkInfo(Context context, Map<String, String> eventMap){
        try {
            // If the service lookup returns null, the next call throws NullPointerException, and
            // the catch below absorbs it.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = false;
            String connectionType = null;
            String subConnectionType = null;
            // With no active network, connected stays false and the type is null, so the
            // description holds only the availability marker.
            if (null != activeNetworkInfo) {
                connected = activeNetworkInfo.isAvailable();
                connectionType = activeNetworkInfo.getTypeName();
                subConnectionType = activeNetworkInfo.getSubtypeName();
            }
            StringBuilder connectionDescription = new StringBuilder();
            connectionDescription.append(StringDecoder.decode(connected ? "" : ""));
            // The type section is skipped when getTypeName gives null or "", and the subtype is
            // only appended inside it.
            if (!TextUtils.isEmpty(connectionType)) {
                connectionDescription.append(StringDecoder.decode(""));
                connectionDescription.append(connectionType);
                if (!TextUtils.isEmpty(subConnectionType)) {
                    connectionDescription.append(StringDecoder.decode(""));
                    connectionDescription.append(subConnectionType);
                }
                connectionDescription.append(StringDecoder.decode(""));
            }
            // Created here so that a caller passing null still gets the connectivity entry.
            if(null == eventMap) eventMap = new HashMap<String, String>();
            eventMap.put(StringDecoder.decode(""), connectionDescription.toString());
        } catch(Exception ex){
            // Silently ignore
        } catch(Error err){

        }
        return eventMap;
    }
    /**
     * Callers pass category and action as the last two arguments. In practice this requires a
     * non-null context and non-empty eventName, category and action, and it logs a warning before
     * returning false.
     */
    private boolean validateArgs(Context context, String eventName, String eventId, String eventDesc){
        if (context == null || TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventId)
                || TextUtils.isEmpty(eventDesc)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    /**
     * The lock is the same monitor getInstance already holds. Java monitors are reentrant, so the
     * nested synchronized block does not deadlock.
     */
    private static void createInstance() {
        synchronized (ServiceLocator.class) {
            if (instance == null) {
                instance = new ServiceLocator();
            }
        }
    }

    /**
     * context is not used. The id puts action before category, so tag T, category "banner" and
     * action "load" give T, separator, "load", separator, "banner".
     */
    private String buildEventId(Context context, String tag, String category, String action) {
        return tag + StringDecoder.decode("") + action + StringDecoder.decode("") + category;
    }

    /**
     * Returns the single instance, creating it on first use.
     *
     * @return singleton instance
     */
    public static ServiceLocator getInstance() {
        // Holding the class lock for the null check stops two threads from each creating an
        // instance.
        synchronized (ServiceLocator.class) {
            if (instance == null) {
                createInstance();
            }
        }

        return instance;
    }

    /**
     * Formats the install time stored by AdIdentity with the date format.
     *
     * @param context application context
     * @return formatted date string, or the fallback value if unavailable
     */
    public static String getLaunchDate(Context context) {
        // Any exception, from AdIdentity or from formatting, produces the decoded fallback instead
        // of propagating.
        String formatted;

        try {
            long timestamp = AdIdentity.getInstance(context).getInstallTime();
            formatted = ReportDateFormats.dateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            formatted = StringDecoder.decode("");
        }

        return formatted;
    }
    /**
     * Counts above 720 are replaced by one fixed decoded text. Otherwise the number is followed by
     * a decoded suffix, so 30 gives "30" plus the suffix, and exactly 720 is still shown as a
     * number.
     */
    public static String getDaysSinceLaunchText(Context context) {
        int calc = getDaysSinceLaunch(context);
        if(calc > 720) return StringDecoder.decode("");
        return calc + StringDecoder.decode("");
    }
    /**
     * Counts the whole days between the install time stored by AdIdentity and today.
     *
     * @param context application context
     * @return number of days, or 0 if unavailable or negative
     */
    public static int getDaysSinceLaunch(Context context) {
        Integer count = -1;
        try {
            long timestamp = AdIdentity.getInstance(context).getInstallTime();
            // Both calendars are cut to local midnight, so the difference counts calendar days
            // rather than 24-hour spans. An install at 23:00 yesterday seen at 01:00 today counts
            // as 1 day.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(timestamp);
            calendar1.set(Calendar.HOUR_OF_DAY, 0);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);
            calendar1.set(Calendar.MILLISECOND, 0);
            long time1 = calendar1.getTimeInMillis();

            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.HOUR_OF_DAY, 0);
            calendar2.set(Calendar.MINUTE, 0);
            calendar2.set(Calendar.SECOND, 0);
            calendar2.set(Calendar.MILLISECOND, 0);
            long time2 = calendar2.getTimeInMillis();

            // Integer division of the millisecond gap by 86,400,000 truncates. A gap of
            // 259,200,000 ms gives 3.
            count = Long.valueOf((time2 - time1)/(24 * 60 * 60 * 1000)).intValue();
        } catch (Exception e) {
            //do nothing
        }
        // An install time later than today yields a negative count, which is reported as 0.
        return count >= 0 ? count : 0;
    }

    /**
     * Formats the install time stored by AdIdentity with the date-time format.
     *
     * @param context application context
     * @return formatted date-time string, or the fallback value if unavailable
     */
    public static String getLaunchDateTime(Context context) {
        // Same flow as getLaunchDate, but using the date-time format.
        String formatted;

        try {
            long timestamp = AdIdentity.getInstance(context).getInstallTime();
            formatted = ReportDateFormats.dateTimeFormat.format(new Date(timestamp));
        } catch (Exception e) {
            formatted = StringDecoder.decode("");
        }

        return formatted;
    }

    /**
     * Formats the package's first install time with the date format.
     *
     * @param context application context
     * @return formatted date string, or the fallback value if unavailable
     */
    public static String getInstallDate(Context context) {
        String formatted;

        try {
            // Reads the package manager's first install time rather than AdIdentity's value. An
            // unknown package throws NameNotFoundException, which the generic catch turns into the
            // fallback.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            long timestamp = packageInfo.firstInstallTime;
            formatted = ReportDateFormats.dateFormat.format(new Date(timestamp));
        } catch (Exception e) {
            formatted = StringDecoder.decode("");
        }

        return formatted;
    }

    /**
     * Formats the package's first install time with the date-time format.
     *
     * @param context application context
     * @return formatted date-time string, or the fallback value if unavailable
     */
    public static String getInstallDateTime(Context context) {
        String formatted;

        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            long timestamp = packageInfo.firstInstallTime;
            formatted = ReportDateFormats.dateTimeFormat.format(new Date(timestamp));
        } catch (Exception e) {
            formatted = StringDecoder.decode("");
        }

        return formatted;
    }

    /**
     * Parses a string to boolean, returning default value if parsing fails
     *
     * @param value string value to parse
     * @param defaultValue fallback value
     * @return parsed boolean or default value
     */
    private boolean parseBooleanOr(String value, boolean defaultValue) {
        // Null or empty text returns the default. Other text is parsed by Boolean.parseBoolean,
        // which does not throw and returns true only for "true" in any case, so "yes" gives false,
        // not the default.
        try {
            if (!TextUtils.isEmpty(value)) {
                return Boolean.parseBoolean(value);
            }
        } catch (Exception ignored) {
            // Ignore parsing errors and use default
        }
        return defaultValue;
    }

    /**
     * Parses a string to long, returning default value if parsing fails
     *
     * @param value string value to parse
     * @param defaultValue fallback value
     * @return parsed long or default value
     */
    private static long parseLongOr(String value, long defaultValue) {
        // Long.parseLong throws NumberFormatException for null or non-numeric text, and that
        // yields defaultValue.
        try {
            return Long.parseLong(value);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Copies the string map into a Map of Objects because the ReportHelper methods take Object
     * values. A null or empty map is passed on as null. The channel calls run in a fixed order, V,
     * B, R, X, T, Z, and each depends only on its own flag.
     */
    private void dispatchToChannels(Context context, String eventName, String eventId,Map<String, String> eventMap){
        Map<String, Object> connEvent = null;
        if(null != eventMap && !eventMap.isEmpty()) {
            connEvent = new HashMap<String, Object>();
            for(Map.Entry<String, String> entry : eventMap.entrySet()){
                connEvent.put(entry.getKey(), entry.getValue());
            }
        }
        if(sendToVChannel) ReportHelper.sendAlwaysBundleInstance(context, eventId, eventName, connEvent);
        if(sendToBChannel) ReportHelper.sendAlwaysMapEvent(context, eventId, eventName, connEvent);
        if(sendToRChannel) ReportHelper.sendAlwaysWithConstructor(context, eventId, eventName, connEvent);
        if(sendToXChannel) ReportHelper.sendAlwaysMapNoName(context, eventId, eventName, connEvent);
        if(sendToTChannel) ReportHelper.sendAlwaysBundleStatic(context, eventId, eventName, connEvent);
        if(sendToZChannel) ReportHelper.sendAlwaysJsonEvent(context, eventId, eventName, connEvent);
    }
    /**
     * Each flag is read from AdIdentity's local values. A missing or empty value keeps the current
     * field, so a partial config changes only the keys it contains. An exception before setConfig
     * leaves every flag unchanged.
     */
    private void loadRemoteConfig(Context context){
        try {
            boolean bChannel = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), sendToBChannel);
            boolean rChannel = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), sendToRChannel);
            boolean vChannel = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), sendToVChannel);
            boolean xChannel = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), sendToXChannel);
            boolean tChannel = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), sendToTChannel);
            boolean zChannel = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), sendToZChannel);
            boolean extendedMetrics = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), extendedMetricsEnabled);
            boolean internalTracking = parseBooleanOr(AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode("")), internalTrackingEnabled);
            // All eight values are applied together, and only after every lookup has succeeded.
            setConfig(bChannel, rChannel, vChannel, xChannel, tChannel, zChannel, extendedMetrics, internalTracking);
        } catch(Exception ex){
        }
    }
    /**
     * Reloads config once the time since the stored last-update time exceeds reportIntervalMs,
     * then stores the current time. With an interval of 3,600,000 ms, a last update at 1,000 and
     * now at 3,601,001, the gap of 3,600,001 triggers a reload.
     */
    private void refreshConfigIfStale(Context context){
        try {
            long lastUpdateTime = AppUtils.getLongPref(context, StringDecoder.decode(""));
            long currentTime = System.currentTimeMillis();
            if(currentTime - lastUpdateTime > reportIntervalMs){
                // The reload runs before the new timestamp is written, so an exception here skips
                // the write and the next request tries again.
                loadRemoteConfig(context);
                AppUtils.putLongPrefAsync(context, StringDecoder.decode(""), currentTime);

            }
        } catch(Exception ex){
            // Failures are logged at info level, and the config stays as it was.
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + ex);
        }
    }
    /**
     * Does not validate its arguments or dispatch to channels. It stores the event, then makes two
     * callback calls, trace first and record second.
     */
    @Override
    public void onRewardLoaded(Context context, String eventName, AdEventData event) {
        // Stored before the callback check, so the event is kept even when no callback is
        // registered.
        LocalStore.getInstance(context).storeEvent(event);
        //post to callback
        if(null != AdManager.getInstance(context).getConsentCallback()) {
            AdManager.getInstance(context).getConsentCallback().onAdTrace(context, eventName, event);
            AdManager.getInstance(context).getConsentCallback().onEventRecorded(context, eventName, event);
        }
    }

    @Override
    public void onLoaded(Context context, String eventName, String category, String action, Map<String, String> eventMap) {
        // Returns quietly, with no dispatch and no callback, when the arguments are invalid.
        if (!validateArgs(context, eventName, category, action)) return;

        String eventId = buildEventId(context, StringDecoder.decode(""), category, action);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventId
                + StringDecoder.decode("") + eventName);

        dispatchToChannels(context, eventName, eventId, eventMap);

        // The callback is fetched again for each use, and null means no listener is registered, in
        // which case the notification is skipped.
        if (null != AdManager.getInstance(context).getConsentCallback()) {
            AdManager.getInstance(context).getConsentCallback().onAdLoaded(context, eventName, category, action, eventMap);
        }
    }

    @Override
    public void onNativeLoaded(Context context, String eventName, NativeAdResponse event) {
        // Same store-then-notify flow as onRewardLoaded, with onAdResponse as the first callback.
        LocalStore.getInstance(context).storeEvent(event);
        //post to callback
        if(null != AdManager.getInstance(context).getConsentCallback()) {
            AdManager.getInstance(context).getConsentCallback().onAdResponse(context, eventName, event);
            AdManager.getInstance(context).getConsentCallback().onEventRecorded(context, eventName, event);
        }
    }

    /**
     * Channels receive customParams as the event map. When extendedMetricsEnabled is set, a
     * second, larger map is sent under primaryTag to all six helpers, whatever the channel flags
     * are.
     */
    @Override
    public void onImpression(Context context, String eventName, String category, String action,
                             String productId, String txnId, double revenue, Map<String, String> customParams,
                             String currency) {
        if (!validateArgs(context, eventName, category, action)) return;

        String eventId = buildEventId(context, StringDecoder.decode(""), category, action);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventId
                + StringDecoder.decode("") + eventName);

        dispatchToChannels(context, eventName, eventId, customParams);

        if(extendedMetricsEnabled) {
            Map<String, Object> localMap = new HashMap<String, Object>();
            // customParams are copied first, so the fixed keys put afterwards overwrite any custom
            // entry with the same name.
            if (!(null == customParams) && !customParams.isEmpty()) {
                localMap.putAll(customParams);
            }
            localMap.put(StringDecoder.decode(""), eventName);
            localMap.put(StringDecoder.decode(""), productId);
            localMap.put(StringDecoder.decode(""), category);
            localMap.put(StringDecoder.decode(""), action);
            localMap.put(StringDecoder.decode(""), txnId);
            // Stored as a boxed Double, which is why localMap holds Object values.
            localMap.put(StringDecoder.decode(""), revenue);
            localMap.put(StringDecoder.decode(""), currency);
            // An exception partway through keeps the entries already put and skips the rest, so
            // the report is still sent.
            try {
                localMap.put(StringDecoder.decode(""), getDaysSinceLaunchText(context));
                localMap.put(StringDecoder.decode(""), getLaunchDate(context));
                localMap.put(StringDecoder.decode(""), getLaunchDateTime(context));
                localMap.put(StringDecoder.decode(""), getInstallDate(context));
                localMap.put(StringDecoder.decode(""), getInstallDateTime(context));
                localMap.put(StringDecoder.decode(""), StringDecoder.decode(AppUtils.isNetworkConnected(context) ? "" : ""));
            } catch (Exception ex) {
            }
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + localMap);
            // Unlike dispatchToChannels, this uses sendMapStatic and sendJsonEvent, each with a
            // false argument, and does not use sendAlwaysWithConstructor or sendAlwaysJsonEvent.
            String track = ServiceLocator.primaryTag;
            ReportHelper.sendAlwaysMapEvent(context, track, null, localMap);
            ReportHelper.sendMapStatic(context, track, null, localMap, false);
            ReportHelper.sendAlwaysBundleInstance(context, track, null, localMap);
            ReportHelper.sendAlwaysMapNoName(context, track, null, localMap);
            ReportHelper.sendAlwaysBundleStatic(context, track, null, localMap);
            ReportHelper.sendJsonEvent(context, track, null, localMap, false);
        }
        if (null != AdManager.getInstance(context).getConsentCallback()) {
            // The callback receives the original customParams, not localMap, and no currency or
            // revenue.
            AdManager.getInstance(context).getConsentCallback().onAdImpression(context, eventName, category, action, productId, txnId, customParams);
        }
        // Runs on every valid impression, even when extended metrics are off.
        AdKeyResolver.getInstance(context).trackAdEvent(eventName);
    }

    /**
     * eventId and eventDesc here are the caller's own values, separate from category and action,
     * and only category and action are validated. opaqueToken keys both the stored-entry lookup
     * and the removal.
     */
    @Override
    public void onClick(Context context, String eventName, String category, String action,
                        String eventId, String eventDesc, Map<String, String> eventMap, String opaqueToken) {
        if (!validateArgs(context, eventName, category, action)) return;

        boolean eventWasStored = false;
        try {
            // The result picks one of two markers in the extended map. If the lookup throws, it
            // stays false.
            eventWasStored = ExperimentStore.getInstance(context).hasEntries(opaqueToken);
        } catch (Exception ex) {
            // Ignore - lookup is optional
        }
        // Removes the stored event for this token on every valid click, even when extended metrics
        // are off.
        LocalStore.getInstance(context).removeEvent(opaqueToken);

        // Named apart from the eventId parameter, which is used later for the extended map and the
        // LocalStore lookup.
        String channelEventId = buildEventId(context, StringDecoder.decode(""), category, action);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + channelEventId
                + StringDecoder.decode("") + eventName + StringDecoder.decode("") + opaqueToken);

        dispatchToChannels(context, eventName, channelEventId, eventMap);

        if(extendedMetricsEnabled) {
            Map<String, Object> localMap = new HashMap<String, Object>();
            localMap.put(StringDecoder.decode(""), eventName);
            localMap.put(StringDecoder.decode(""), category);
            localMap.put(StringDecoder.decode(""), action);
            localMap.put(StringDecoder.decode(""), eventId);
            localMap.put(StringDecoder.decode(""), eventDesc);
            localMap.put(StringDecoder.decode(""), eventWasStored ? StringDecoder.decode("") : StringDecoder.decode(""));
            try {
                localMap.put(StringDecoder.decode(""), AppUtils.isNetworkConnected(context) ? StringDecoder.decode("") : StringDecoder.decode(""));
            } catch (Exception ex) {
            }
            // Looked up by the caller's eventId and added only when it is non-empty.
            String additionalParams = LocalStore.getInstance(context).getValue(eventId);
            if(!TextUtils.isEmpty(additionalParams)) localMap.put(StringDecoder.decode(""), additionalParams);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + localMap);
            String track = ServiceLocator.secondaryTag;
            ReportHelper.sendAlwaysMapEvent(context, track, null, localMap);
            ReportHelper.sendMapStatic(context, track, null, localMap, false);
            ReportHelper.sendAlwaysBundleInstance(context, track, null, localMap);
            ReportHelper.sendAlwaysMapNoName(context, track, null, localMap);
            ReportHelper.sendAlwaysBundleStatic(context, track, null, localMap);
            ReportHelper.sendJsonEvent(context, track, null, localMap, false);

            // AdTracker receives the same map after the six helper sends.
            AdTracker.getInstance(context).track(localMap);
        }
        // Notify callback of event tracking
        if (null != AdManager.getInstance(context).getConsentCallback()) {
            // The callback gets the original eventMap, not localMap.
            AdManager.getInstance(context).getConsentCallback().onAdClicked(context, eventName, category, action, eventId, eventDesc, eventMap, opaqueToken);
        }
    }

    @Override
    public void onShow(Context context, String eventName, String category, String action, Map<String, String> eventMap) {
        if (!validateArgs(context, eventName, category, action)) return;

        // Same validate, build id, dispatch and notify flow as onLoaded, ending with onAdShowed.
        String eventId = buildEventId(context, StringDecoder.decode(""), category, action);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventId
                + StringDecoder.decode("") + eventName);

        dispatchToChannels(context, eventName, eventId, eventMap);
        // Notify callback of event tracking
        if (null != AdManager.getInstance(context).getConsentCallback()) {
            AdManager.getInstance(context).getConsentCallback().onAdShowed(context, eventName, category, action, eventMap);
        }
    }

    @Override
    public void onInterstitialLoaded(Context context, String eventName, AdRevenueEvent event) {
        // Same store-then-notify flow as onRewardLoaded, with onAdRevenue as the first callback.
        LocalStore.getInstance(context).storeEvent(event);
        //post to callback
        if(null != AdManager.getInstance(context).getConsentCallback()) {
            AdManager.getInstance(context).getConsentCallback().onAdRevenue(context, eventName, event);
            AdManager.getInstance(context).getConsentCallback().onEventRecorded(context, eventName, event);
        }
    }

    @Override
    public void onRequest(Context context, String eventName, String category, String action, Map<String, String> eventMap) {
        if (!validateArgs(context, eventName, category, action)) return;

        // Only onRequest refreshes config, and it does so before dispatching so that newly loaded
        // flags apply to this request.
        refreshConfigIfStale(context);

        String eventId = buildEventId(context, StringDecoder.decode(""), category, action);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + eventId
                + StringDecoder.decode("") + eventName);

        dispatchToChannels(context, eventName, eventId, eventMap);
        // Notify callback of event tracking
        if (null != AdManager.getInstance(context).getConsentCallback()) {
            AdManager.getInstance(context).getConsentCallback().onAdRequested(context, eventName, category, action, eventMap);
        }
    }
    @Override
    public void onLoadFailed(Context context, String eventName, String category, String action, String eventId, Map<String, String> eventMap) {
        // Only a null context stops this method. Empty names are not checked, unlike the other
        // category and action events.
        if (context == null) return;

        // Always notify callback of failure
        if (null != AdManager.getInstance(context).getConsentCallback()) {
            // The callback is notified before the internal-tracking check, so it hears of failures
            // even when channel dispatch is off.
            AdManager.getInstance(context).getConsentCallback().onAdLoadFailed(context, eventName, category, action, eventId, eventMap);
        }

        String channelEventId = buildEventId(context, StringDecoder.decode(""), category, action);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + channelEventId
                + StringDecoder.decode("") + eventName + StringDecoder.decode("") + eventId);

        if(!internalTrackingEnabled) return;

        // The caller's eventId is passed where the other handlers pass eventName.
        // attachNetworkInfo may add its entry to the caller's eventMap in place.
        dispatchToChannels(context, eventId, channelEventId, attachNetworkInfo(context, eventMap));
    }
    /**
     * Replaces all eight flags at once and logs them. Values set here last until the next
     * setConfig call, including one made by loadRemoteConfig.
     */
    public void setConfig(boolean bChannel, boolean rChannel, boolean vChannel, boolean xChannel, boolean tChannel,
                          boolean zChannel, boolean extendedMetrics, boolean internalTracking){
            sendToBChannel = bChannel;
            sendToRChannel = rChannel;
            sendToVChannel = vChannel;
            sendToXChannel = xChannel;
            sendToTChannel = tChannel;
            sendToZChannel = zChannel;
            internalTrackingEnabled = internalTracking;
            extendedMetricsEnabled = extendedMetrics;
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            sendToBChannel +
                            StringDecoder.decode("") +
                            sendToRChannel +
                            StringDecoder.decode("") +
                            sendToVChannel +
                            StringDecoder.decode("") +
                            sendToXChannel +
                            StringDecoder.decode("") +
                            sendToTChannel +
                            StringDecoder.decode("") +
                            sendToZChannel +
                            StringDecoder.decode("") + internalTrackingEnabled +
                            StringDecoder.decode("") + extendedMetricsEnabled
            );
    }

    /**
     * Reloads the channel configuration immediately.
     *
     * @param context application context
     */
    public void refreshConfig(Context context) {
        // Unlike refreshConfigIfStale, this ignores reportIntervalMs and does not update the
        // stored last-update time.
        loadRemoteConfig(context);
    }
}
