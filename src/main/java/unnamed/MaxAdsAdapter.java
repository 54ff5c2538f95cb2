/*
 * Connects the AppLovin MAX mediation SDK to the BaseAdLoader contract, loading and showing banner
 * and MREC views, interstitials, app-open ads and native ads. The SDK instance is resolved on
 * demand from a key found in AdIdentity maps or a stored preference. The static initialize call
 * starts the SDK, and only its first caller proceeds while the shared flag stays set. Each load
 * method runs the same ordered gates before it creates a new SDK ad object and attaches a new
 * inner listener bundle. Those listeners lower the loading flag, record timing for isRefreshDue,
 * and relay load, impression, click and close events to both the analytics listener and the
 * callback. Paid revenue goes to trackRevenue with a newly generated id that later click events
 * reuse, and the show methods place the stored ad, clear its timing and report the show.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.support.content.R;
import com.applovin.impl.sdk.nativeAd.AppLovinOptionsView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance holds one ad slot's objects, while the SDK settings, the init flag and the format
 * table are static and shared by all instances. Load methods create the ad objects, inner listener
 * callbacks store results as SDK events arrive, and readiness checks and show methods read those
 * results, so a show only finds content after the matching load callback has run.
 */
public class MaxAdsAdapter extends BaseAdLoader {

    // Static provider state
    private static AppLovinSdkSettings sdkSettings;
    private static MaxRewardedAd rewardedAd;
    /**
     * Guards initialize so that only the first caller runs setup. It is reset to false when no SDK
     * can be built or setup throws, which lets a later call retry.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    // Instances
    private MaxAdView bannerAd;
    /**
     * Banner or MREC view whose load completed, the one showBanner attaches. bannerAd is the most
     * recently requested view and only becomes current inside the load callback, so a pending load
     * does not displace an already loaded view.
     */
    private MaxAdView currentBannerAd;
    /**
     * View currently placed in a container with auto refresh running. The banner hide callback
     * stops its refresh.
     */
    private MaxAdView displayedMrecAd;
    /**
     * Interstitial from the latest request. The hide callback destroys it and sets it to null, so
     * the next request builds a new one.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * App-open ad from the latest request. It is set to null when hidden, after which hasAppOpenAd
     * falls back to the base class result.
     */
    private MaxAppOpenAd appOpenAd;

    // Listeners
    private NativeListeners nativeListeners;

    // Ad formats by format code
    protected static final Map<Integer, MaxAdFormat> adFormats = new HashMap<>();

    // Native instances
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Native ad delivered by the last successful load. renderNativeAd sets it to null after
     * placing it, so each load supports one render and hasNativeAd turns false afterwards.
     */
    private MaxAd loadedNativeAd;
    /**
     * View that the loader delivered together with loadedNativeAd. It is shown as is when
     * shouldUseLoadedView is true.
     */
    private MaxNativeAdView nativeAdView;

    // Native config
    private NativeAdConfig nativeAdConfig;

    // --- SDK resolution ---
    private static AppLovinSdk getSdk(Activity activity) {
        // Returns null when no key resolves, and each load method turns that into failure code 1.
        // The shared settings object is built lazily on the first call that has a key and is
        // reused for every later getInstance call. The key is resolved again on each call, so a
        // key that becomes available later is picked up on the next load.
        String key = resolveSdkKey(activity);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key);
        if (TextUtils.isEmpty(key)) return null;

        if (sdkSettings == null) {
            sdkSettings = new AppLovinSdkSettings(activity);
        }
        return AppLovinSdk.getInstance(key, sdkSettings, activity);
    }

    /**
     * Maps layout variants 1 through 5 to bundled layouts. Any other value, for example 0 or 6,
     * yields 0, which createNativeAdView replaces with the first variant.
     */
    private int toLayoutResId(int variant) {
        return variant == 1 ? R.layout.layout_variant1 :
                variant == 2 ? R.layout.layout_variant2 :
                        variant == 3 ? R.layout.layout_variant3 :
                                variant == 4 ? R.layout.layout_variant4 :
                                        variant == 5 ? R.layout.layout_variant5 : 0;
    }

    // Helpers
    private String describeAd(MaxAd ad) {
        // Builds a log suffix from the network, the network placement and the revenue scaled to
        // CPM; for example, a revenue of 0.0025 becomes 2.5. A separator is appended whenever the
        // builder is non-empty after a part, and a prefix is added only when something was
        // collected. A null ad leaves every part null, so the result is an empty, unprefixed
        // string. Any exception also yields an empty string, so logging never breaks a callback.
        try {
            String network = null, placement = null, revenue = null;
            if (ad != null) {
                network = ad.getNetworkName();
                placement = ad.getNetworkPlacement();
                revenue = String.valueOf(ad.getRevenue() * 1000.0); // in CPM
            }
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(network)) {
                sb.append(StringDecoder.decode("") + network);
            }
            if (sb.length() > 0) sb.append(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(placement)) {
                sb.append(StringDecoder.decode("") + placement);
            }
            if (sb.length() > 0) sb.append(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(revenue)) {
                sb.append(StringDecoder.decode("") + revenue + StringDecoder.decode(""));
            }
            if (sb.length() > 0) {
                return StringDecoder.decode("") + sb.toString();
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private String getNetworkName(MaxAd ad) {
        // Falls back to a fixed label when the ad is null or reports no network name, so listeners
        // get a label even when the SDK supplies none.
        String network = ad != null ? ad.getNetworkName() : null;
        return TextUtils.isEmpty(network)
                ? StringDecoder.decode("")
                : network;
    }

    /**
     * Looks up the SDK key in the default maps and consults the remote maps only when the default
     * maps are null, not when they merely lack the entry. Inside the chosen outer map, two section
     * names are tried in order and then the key entry is read. When that yields nothing, the key
     * stored in app preferences is returned instead, and that value may itself be empty.
     */
    private static String resolveSdkKey(Context context) {
        Map<String, Map<String, String>> mmap = AdIdentity.getInstance(context).getDefaultMaps();
        if (mmap == null) mmap = AdIdentity.getInstance(context).getRemoteMaps();
        Map<String, String> mp = null;
        if (mmap != null) {
            mp = mmap.get(StringDecoder.decode(""));
            if (mp == null) mp = mmap.get(StringDecoder.decode(""));
        }
        String key = mp != null ? mp.get(StringDecoder.decode("")) : null;
        return TextUtils.isEmpty(key)
                ? AppUtils.getStringPref(context, StringDecoder.decode(""))
                : key;
    }


    // Get Name
    @Override
    public String getName() {
        // Null when init has not supplied a config.
        return config != null ? config.getName() : null;
    }

    public static void initialize(Context context) {
        try {
            // getAndSet checks and claims the flag in one atomic step, so concurrent callers
            // cannot both reach the SDK setup.
            if (initialized.getAndSet(true)) return;
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));

            // Any exception thrown while finding the activity or building the SDK is caught below
            // and clears the flag.
            Activity activity = CurrentActivityTracker.getCurrentActivity((Application) context.getApplicationContext());
            AppLovinSdk sdk = getSdk(activity);
            // Without a key there is nothing to initialize. Clearing the flag lets a later call
            // try again once a key is available.
            if (sdk == null) {
                initialized.set(false);
                return;
            }

            // A failure to set the mediation provider is ignored, so initialization still
            // proceeds.
            try {
                sdk.setMediationProvider(StringDecoder.decode(""));
            } catch (Exception ignored) {
            }

            // The device's advertising id is registered as a test device only when the locally
            // stored test-mode value matches the expected marker. An empty id is skipped.
            String testMode = AdIdentity.getInstance(context).getLocalValue(StringDecoder.decode(""));
            if (TextUtils.equals(testMode, StringDecoder.decode(""))) {
                String aid = AppUtils.getAdvertisingId(context, StringDecoder.decode(""));
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + aid);
                if (!TextUtils.isEmpty(aid)) {
                    sdk.getSettings().setTestDeviceAdvertisingIds(Arrays.asList(aid));
                }
            }

            // Starts SDK initialization asynchronously. The completion callback only logs, so
            // nothing here waits for it.
            sdk.initializeSdk(MaxAdsAdapter::onSdkInitialized);
        } catch (Exception | Error e) {
            initialized.set(false);
        }
    }

    @Override
    public void init(Context context, AdConfig config) {
        // The base init runs first. registerFormats then fills the shared format table, and a
        // failure there is ignored, leaving loadBanner with its banner default.
        super.init(context, config);
        try {
            registerFormats();
        } catch (Exception ignored) {
        }
    }

    private void registerFormats() {
        // Codes 1000 and 1004 select banner and MREC. Calls from other instances write the same
        // entries again, and any code not listed here is treated as a banner in loadBanner.
        adFormats.put(1000, MaxAdFormat.BANNER);
        adFormats.put(1004, MaxAdFormat.MREC);
    }

    // Readiness checks
    @Override
    public boolean hasBannerAd() {
        return isBannerReady();
    }

    private boolean isBannerReady() {
        // Ready means a loaded view exists and isRefreshDue, given the same object recorded at
        // load time, does not report it as due. The log line runs only on a positive result.
        boolean ready = currentBannerAd != null && !isRefreshDue(currentBannerAd);
        if (ready) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        }
        return ready;
    }

    @Override
    public boolean hasInterstitialAd() {
        return isInterstitialReady();
    }

    private boolean isInterstitialReady() {
        // Also requires the SDK to report the interstitial ready, because the object exists from
        // the start of its load, long before content arrives.
        boolean ready = interstitialAd != null && interstitialAd.isReady() && !isRefreshDue(interstitialAd);
        if (ready) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        }
        return ready;
    }

    @Override
    public boolean isRewardedAdReady() {
        // rewardedAd is static, so this check reflects a value shared by all adapter instances.
        // The same three conditions apply as for the interstitial.
        boolean ready = rewardedAd != null && rewardedAd.isReady() && !isRefreshDue(rewardedAd);
        if (ready) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        }
        return ready;
    }

    @Override
    public boolean hasNativeAd() {
        // Native ads have no SDK readiness flag here. loadedNativeAd is set only by the load
        // callback, so a non-null value alone marks a completed load.
        boolean ready = loadedNativeAd != null && !isRefreshDue(loadedNativeAd);
        if (ready) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        }
        return ready;
    }

    // Whether the view delivered with the loaded native ad is shown instead of a newly rendered one
    private boolean shouldUseLoadedView() {
        return config != null ? config.useLoadedNativeView() : false;
    }

    // Loading flow
    @Override
    public void loadAppOpenAd() {
        // Every load method runs the same ordered gates. A true isEligibleForShow refuses with
        // code 17, and a missing SDK key or an invalid config fails with code 1. An ad that is
        // already ready is reported without a new request, and an in-flight load fails with code
        // 3.
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
            return;
        }

        // getSdk resolves the key again here, so no earlier initialize call is required for this
        // lookup.
        AppLovinSdk sdk = getSdk(getActivity());
        if (sdk == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (!isConfigValid()) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (hasAppOpenAd()) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onLoaded(this);
            }
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
            return;
        }

        // The loading flag is raised before the ad object exists, so a repeated call before the
        // SDK responds hits the code-3 gate. The load callbacks lower the flag again, with 2 on
        // success or 3 on failure.
        setLoadingState(true, 1);
        // A new app-open ad replaces any previous reference, and the listener bundle created next
        // is bound to this object only.
        appOpenAd = new MaxAppOpenAd(getPlacement(), sdk);
        AppOpenListeners listeners = new AppOpenListeners();
        appOpenAd.setListener(listeners.adListener);
        appOpenAd.setRevenueListener(listeners.revenueListener);

        // The analytics request event is sent before loadAd, so it precedes any load or failure
        // event the SDK reports.
        if (listener != null) {
            listener.onRequest(context, getName(), getAdName(), getAdType(), null);
        }
        Logger.debug(StringDecoder.decode(""), "");
        appOpenAd.loadAd();
    }

    @Override
    public void requestInterstitial() {
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
            return;
        }

        // Unlike the app-open and native paths, this method does not raise the loading flag
        // itself. loadInterstitial raises it after all the gates pass.
        Activity activity = getActivity();
        AppLovinSdk sdk = getSdk(activity);
        if (sdk == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (!isConfigValid()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (hasInterstitialAd()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onLoaded(this);
            }
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
            return;
        }

        loadInterstitial(sdk, activity);
    }

    @Override
    public void loadNativeAd(NativeAdConfig config) {
        // The config is stored before any gate, so renderNativeAd can use it even when this call
        // is refused or served from an already loaded ad.
        nativeAdConfig = config;
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
            return;
        }

        Activity activity = getActivity();
        AppLovinSdk sdk = getSdk(activity);
        if (sdk == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (!isConfigValid()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (hasNativeAd()) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            // An already loaded native ad is reported through scheduleTimeout(true) rather than
            // onLoaded. The load callback uses scheduleTimeout(false) for a fresh load, so the
            // flag separates the two paths.
            scheduleTimeout(true);
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
            return;
        }

        // loadNative does not set the flag, so it is set here. If building the loader or starting
        // the request throws, no SDK callback will follow, so the flag is lowered with state 3 and
        // code 6 is reported.
        setLoadingState(true, 1);
        try {
            loadNative(sdk, activity);
        } catch (Exception e) {
            setLoadingState(false, 3);
            if (getCallback() != null) {
                getCallback().onFailed(6);
            }
        }
    }

    @Override
    public void loadBannerAd(int adFormat) {
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
            return;
        }

        AppLovinSdk sdk = getSdk(getActivity());
        if (sdk == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        if (!isConfigValid()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
            return;
        }

        // The ready check looks at currentBannerAd, which survives until a new load succeeds. Like
        // the native path, this path reports through scheduleTimeout(true).
        if (hasBannerAd()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            scheduleTimeout(true);
            return;
        }

        if (isLoading()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
            return;
        }

        // loadBanner raises the loading flag itself before it creates the view.
        loadBanner(adFormat, sdk);
    }

    // Show flow

    @Override
    public void showAd(ViewGroup container) {
        // Fills the container with the current banner or MREC. showBanner handles a missing view
        // by only logging.
        showBanner(container);
    }

    @Override
    public boolean showInterstitial(String placement) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Returns false when no interstitial is ready, and no callbacks fire in that case.
        return presentInterstitial(placement);
    }

    @Override
    public boolean showAppOpen(ViewGroup container) {
        Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode(""));
        // The container is not used because the SDK presents app-open ads itself. Show events are
        // reported right after showAd returns, separately from the SDK's displayed callback, which
        // reports the impression.
        if (appOpenAd != null && appOpenAd.isReady()) {
            appOpenAd.showAd(getAdId());
            clearShowTime(appOpenAd);
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if (getCallback() != null) {
                getCallback().onAdShow();
            }
            return true;
        }
        return false;
    }

    @Override
    public void renderNativeAd(ViewGroup container, NativeAdConfig config) {
        // A non-null config here overrides the one stored by loadNativeAd, and its fallback
        // placement goes to the current listener bundle for revenue reports. With a null config,
        // both keep their previous values.
        if (config != null) nativeAdConfig = config;
        if (nativeListeners != null && config != null)
            nativeListeners.fallbackPlacement = config.getFallbackPlacement();

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            MaxNativeAdView adView = null;
            // Either reuses the view the SDK delivered, or inflates a layout from the stored
            // config and has the loader render the loaded ad into it. If neither branch applies,
            // adView stays null and the next dereference throws. The catch below only logs, so
            // nothing is shown and no show events fire.
            if (shouldUseLoadedView()) {
                adView = nativeAdView;
            } else if (nativeAdLoader != null && nativeAdConfig != null) {
                adView = createNativeAdView(nativeAdConfig, getContext());
                nativeAdLoader.render(adView, loadedNativeAd);
            }

            // The container is emptied first and the view is then detached from any other parent,
            // because addView throws if the view still has a parent.
            container.removeAllViews();
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            container.addView(adView);
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            // Applies the options badge sizing and the per-asset clickability to the attached
            // view.
            prepareNativeView(adView);
            clearShowTime(loadedNativeAd);
            // Clearing the loaded ad makes hasNativeAd false, so the next loadNativeAd requests
            // fresh content instead of reusing this ad.
            loadedNativeAd = null;
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if (getCallback() != null) {
                getCallback().onAdShow();
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    @Override
    public boolean hasAppOpenAd() {
        // The base result is used only while no app-open ad object exists. Once one exists,
        // readiness comes solely from the SDK flag and isRefreshDue, so a pending load overrides a
        // true base result.
        boolean custom = super.hasAppOpenAd();
        if (appOpenAd != null) {
            custom = appOpenAd.isReady() && !isRefreshDue(appOpenAd);
        }
        if (custom) {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + custom);
        }
        return custom;
    }

    @Override
    public String getAdName() {
        return StringDecoder.decode("");
    }

    // SDK callback
    private static void onSdkInitialized(AppLovinSdkConfiguration config) {
        // The initialization result is only logged, and no state depends on it.
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    // Core load routines
    private void loadBanner(int adFormat, AppLovinSdk sdk) {
        // setSequence records the requested format code before the view is created.
        setLoadingState(true, 1);
        setSequence(adFormat);

        // Unknown codes fall back to a banner. For example, 1004 yields an MREC of 300 by 250 dp,
        // 1000 yields a full-width banner 50 dp tall, and 1003 also yields a banner.
        MaxAdFormat sdkFormat = adFormats.get(adFormat);
        if (sdkFormat == null) {
            sdkFormat = MaxAdFormat.BANNER;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sdkFormat + StringDecoder.decode("") + adFormat);

        // The activity comes straight from the tracker here, without the exception guard used in
        // getActivity.
        Activity activity = CurrentActivityTracker.getCurrentActivity((Application) context.getApplicationContext());
        // Each call creates a new view in bannerAd, while currentBannerAd keeps the previously
        // loaded one until this load succeeds.
        bannerAd = new MaxAdView(config.getAdUnitId(), sdkFormat, sdk, activity);

        int height = 0;
        if (sdkFormat == MaxAdFormat.BANNER) {
            height = AppUtils.dpToPx(context, 50.0f);
            bannerAd.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else if (sdkFormat == MaxAdFormat.MREC) {
            int w = AppUtils.dpToPx(context, 300.0f);
            height = AppUtils.dpToPx(context, 250.0f);
            bannerAd.setLayoutParams(new ViewGroup.LayoutParams(w, height));
        }

        BannerListeners listeners = new BannerListeners();
        bannerAd.setListener(listeners.viewListener);
        bannerAd.setRevenueListener(listeners.revenueListener);

        if (listener != null) {
            listener.onRequest(context, getName(), getAdName(), getAdType(), null);
        }

        Logger.debug(StringDecoder.decode(""), "");
        // Auto refresh is stopped right after the load starts, so the view does not reload on its
        // own before it is shown. showBanner restarts refresh, and the hide callback stops it
        // again.
        bannerAd.setPlacement(getAdId());
        bannerAd.loadAd();
        bannerAd.stopAutoRefresh();
    }

    private void loadNative(AppLovinSdk sdk, Activity activity) {
        // Creates a new loader per request. renderNativeAd later renders through this loader into
        // inflated layouts, so the loader must stay in place until the ad is shown.
        nativeAdLoader = new MaxNativeAdLoader(getPlacement(), sdk, activity);
        nativeAdLoader.setPlacement(getAdId());
        // The listener bundle is kept in a field so renderNativeAd can later hand it a fallback
        // placement for revenue reports.
        nativeListeners = new NativeListeners();
        nativeAdLoader.setNativeAdListener(nativeListeners.nativeListener);
        nativeAdLoader.setRevenueListener(nativeListeners.revenueListener);

        if (listener != null) {
            listener.onRequest(context, getName(), getAdName(), getAdType(), null);
        }
        Logger.debug(StringDecoder.decode(""), "");
        nativeAdLoader.loadAd();
    }

    private void loadInterstitial(AppLovinSdk sdk, Activity activity) {
        setLoadingState(true, 1);
        interstitialAd = new MaxInterstitialAd(getPlacement(), sdk, activity);

        InterstitialListeners listeners = new InterstitialListeners();
        interstitialAd.setListener(listeners.adListener);
        interstitialAd.setRevenueListener(listeners.revenueListener);

        if (listener != null) {
            listener.onRequest(context, getName(), getAdName(), getAdType(), null);
        }
        Logger.debug(StringDecoder.decode(""), "");
        interstitialAd.loadAd();
    }

    /**
     * Assembles an AdRevenueEvent and reports it. The placement falls back to defaultId, which
     * every caller passes as getName(), and a non-empty withFallbackId overrides both before
     * resolveAdId runs. For example, an ad with no placement and a fallback of banner_home
     * resolves from banner_home. A null ad throws inside the outer try, so only an error is logged
     * and nothing is reported.
     */
    private void trackRevenue(MaxAd ad, String defaultId, String impressionId, String withFallbackId) {
        try {
            double revenue = ad.getRevenue();
            String network = ad.getNetworkName();
            String adUnitId = ad.getAdUnitId();
            MaxAdFormat format = ad.getFormat();
            String adPlacement = ad.getPlacement();
            if (TextUtils.isEmpty(adPlacement)) {
                adPlacement = defaultId;
            }
            String finalAdId = TextUtils.isEmpty(withFallbackId) ? adPlacement : withFallbackId;
            finalAdId = resolveAdId(finalAdId);
            String networkPlacement = ad.getNetworkPlacement();
            String precision = ad.getRevenuePrecision();

            AdRevenueEvent adRevenueEvent = new AdRevenueEvent(
                    getAdType(),
                    revenue,
                    adUnitId,
                    format.getLabel(),
                    defaultId,
                    AppUtils.getVersionName(context),
                    network,
                    networkPlacement,
                    precision,
                    finalAdId
            );

            // The country code is optional. If the activity, the SDK or its configuration is
            // unavailable, the exception is swallowed and the event is sent without a country
            // code.
            try {
                String countryCode = getSdk(getActivity()).getConfiguration().getCountryCode();
                adRevenueEvent.setCountryCode(countryCode);
            } catch (Exception ignored) {
            }

            // Revenue for every format goes through reportInterstitialLoaded, together with the
            // impression id that click events later reuse.
            reportInterstitialLoaded(adUnitId, adRevenueEvent, impressionId);
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    private void showBanner(ViewGroup container) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            // If no banner has loaded, currentBannerAd is null and the code throws by the time
            // getParent is called. The catch only logs, and no show events are sent.
            clearShowTime(currentBannerAd);
            container.removeAllViews();
            ViewParent parent = currentBannerAd.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(currentBannerAd);
            }
            container.addView(currentBannerAd);
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            // The shown view is tracked separately from the loaded one, so the hide callback can
            // stop refresh on the view that is on screen. Refresh starts only after the view is
            // attached.
            displayedMrecAd = currentBannerAd;
            if (displayedMrecAd != null) {
                displayedMrecAd.startAutoRefresh();
            }
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if (getCallback() != null) {
                getCallback().onAdShow();
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
    }

    private boolean presentInterstitial(String placement) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            Logger.debug(StringDecoder.decode(""), "");
            // The caller's placement passes through resolveAdId before it reaches the SDK, whereas
            // app-open ads use getAdId directly.
            interstitialAd.showAd(resolveAdId(placement));
            clearShowTime(interstitialAd);
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if (getCallback() != null) {
                getCallback().onAdShow();
            }
            return true;
        } else {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    // Native view helpers
    private void makeViewsClickable(MaxNativeAdView view) {
        try {
            // When the allowed-placements list is null or empty, every asset keeps its default
            // clickability. Otherwise each of the five assets becomes clickable only if its slot
            // name is in the list. The list is read from the adapter config, not from the native
            // config.
            List<String> placements = config.getAllowedPlacements();
            if (placements == null || placements.isEmpty()) return;
            if (view == null) return;

            View v;
            // Each asset is looked up on the view and skipped when the layout does not bind it.
            if ((v = view.getTitleTextView()) != null)
                v.setClickable(isPlacementAllowed(StringDecoder.decode(""), config));
            if ((v = view.getBodyTextView()) != null)
                v.setClickable(isPlacementAllowed(StringDecoder.decode(""), config));
            if ((v = view.getIconImageView()) != null)
                v.setClickable(isPlacementAllowed(StringDecoder.decode(""), config));
            if ((v = view.getCallToActionButton()) != null)
                v.setClickable(isPlacementAllowed(StringDecoder.decode(""), config));
            if ((v = view.getMainView()) != null)
                v.setClickable(isPlacementAllowed(StringDecoder.decode(""), config));
        } catch (Exception ignored) {
        }
    }

    private void prepareNativeView(MaxNativeAdView view) {
        // Sizing runs before click filtering. Each step swallows its own exceptions, so a failure
        // in one does not skip the other.
        adjustOptionsView(view);
        makeViewsClickable(view);
    }

    private void adjustOptionsView(MaxNativeAdView view) {
        try {
            if (view == null) return;

            // Only the first child of the options slot is touched, and an empty or missing slot
            // leaves the view unchanged.
            ViewGroup options = view.getOptionsContentViewGroup();
            if (options == null || options.getChildCount() <= 0) return;

            View option = options.getChildAt(0);
            if (option != null) {
                ViewGroup.LayoutParams params = option.getLayoutParams();
                if (params != null) {
                    // The width wraps the content and the height is fixed at 20 dp, so the options
                    // badge occupies a small strip of constant height.
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = AppUtils.dpToPx(context, 20.0f);
                    option.setLayoutParams(params);
                }
            }
            try {
                // When the badge is the SDK's own options view, its first child is made an 18 dp
                // square, which fits inside the 20 dp row set above. This step has its own catch,
                // so a failure here is logged while the outer adjustment stays applied.
                if (option instanceof AppLovinOptionsView) {
                    View more = ((AppLovinOptionsView) option).getChildAt(0);
                    ViewGroup.LayoutParams params = more.getLayoutParams();
                    if (params != null) {
                        params.width = params.height = AppUtils.dpToPx(context, 18.0f);
                        more.setLayoutParams(params);
                    }
                }
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        } catch (Exception ignored) {
        }
    }

    private void applyNativeViewIds() {
        // Overwrites the view ids in the stored native config with the ids used by the bundled
        // variant layouts. This writes to nativeAdConfig while createNativeAdView reads its
        // parameter, which works because renderNativeAd passes nativeAdConfig itself.
        nativeAdConfig.setTitleTextViewId(R.id.resource_id_slot_g);
        nativeAdConfig.setAdvertiserTextViewId(R.id.resource_id_slot_f);
        nativeAdConfig.setBodyTextViewId(R.id.resource_id_slot_b);
        nativeAdConfig.setIconImageViewId(R.id.resource_id_slot_c);
        nativeAdConfig.setCallToActionButtonId(R.id.resource_id_slot_base);

        nativeAdConfig.setOptionsContentViewGroupId(R.id.resource_id_slot_d);
        nativeAdConfig.setMediaContentViewGroupId(R.id.resource_id_slot_a);
        nativeAdConfig.setMediaContentViewId(R.id.resource_id_slot_e);
    }

    private double getRevenue(MaxAd ad) {
        // A null ad counts as zero revenue for price updates and impression reports.
        return ad != null ? ad.getRevenue() : 0.0;
    }

    // Error helpers

    private String describeError(MaxError error) {
        // A null error is treated as code 0 and takes the generic branch. Codes 204 and -1009 get
        // their own wording, and every branch embeds the code in its message.
        int code = error != null ? error.getCode() : 0;
        if (code == 204) {
            return StringDecoder.decode("") + code + StringDecoder.decode("");
        } else if (code == -1009) {
            return StringDecoder.decode("") + code + StringDecoder.decode("");
        } else {
            return StringDecoder.decode("") + code + StringDecoder.decode("");
        }
    }

    private String getErrorMessage(MaxError error) {
        // Prefers the SDK's own message. describeError is reached only for a null error, so it
        // produces the generic code-0 text.
        return error != null ? error.getMessage() : describeError(error);
    }

    // Revenue tracking
    private void onRevenuePaid(MaxAd ad, String defaultId, String impressionId) {
        // Passes no fallback id, so the ad's placement or the adapter name decides the reported
        // id. Only the native revenue path supplies a fallback.
        trackRevenue(ad, defaultId, impressionId, null);
    }

    // Native ad creation
    private MaxNativeAdView createNativeAdView(NativeAdConfig config, Context context) {
        // An explicit layout id takes precedence. Otherwise a positive variant picks a bundled
        // layout, falling back to variant 1 for unmapped numbers, and switches the config's view
        // ids to match. With neither, the id stays 0, inflation cannot resolve it, and
        // renderNativeAd's catch logs the failure.
        int layoutId = config.getLayoutResId();
        int variant = config.getLayoutVariant();

        if (layoutId <= 0) {
            if (variant > 0) {
                layoutId = toLayoutResId(variant);
                if (layoutId <= 0) {
                    layoutId = R.layout.layout_variant1;
                }
                applyNativeViewIds();
            } else {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                layoutId = 0;
            }
        }

        // Inflates with this.context and no parent. The binder below wraps the resulting root,
        // while the MaxNativeAdView is built with the context argument.
        View adView = LayoutInflater.from(this.context).inflate(layoutId, null);

        // A call-to-action that is not a Button is passed to replaceView together with a
        // non-clickable Button that copies its text colors and background. The original view is
        // then also made non-clickable.
        View cta = adView.findViewById(config.getCallToActionId());
        if (cta != null) {
            if (!(cta instanceof Button)) {
                Button button = new Button(this.context);
                if (cta instanceof TextView) {
                    button.setTextColor(((TextView) cta).getTextColors());
                }
                button.setClickable(false);
                button.setBackground(cta.getBackground());
                replaceView(cta, button);
            }
            cta.setClickable(false);
        }

        // A media slot of any type other than FrameLayout is passed to replaceView with a new
        // FrameLayout, and the options slot below gets the same treatment.
        View mediaContent = adView.findViewById(config.getMediaContentViewGroupId());
        if (mediaContent != null) {
            if (!(mediaContent instanceof FrameLayout)) {
                replaceView(mediaContent, new FrameLayout(this.context));
            }
        }

        View optionsContent = adView.findViewById(config.getOptionsContentViewGroupId());
        if (optionsContent != null) {
            if (!(optionsContent instanceof FrameLayout)) {
                replaceView(optionsContent, new FrameLayout(this.context));
            }
        }

        // The binder ties each asset slot to an id in the inflated view, using the possibly
        // rewritten ids from the config.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(adView)
                .setTitleTextViewId(config.getTitleTextViewId())
                .setBodyTextViewId(config.getBodyTextViewId())
                .setAdvertiserTextViewId(config.getAdvertiserTextViewId())
                .setIconImageViewId(config.getIconImageViewId())
                .setMediaContentViewGroupId(config.getMediaContentViewGroupId())
                .setOptionsContentViewGroupId(config.getOptionsContentViewGroupId())
                .setCallToActionButtonId(config.getCallToActionId())
                .build();
        return new MaxNativeAdView(binder, context);
    }

    // Helpers
    private Activity getActivity() {
        // Returns null instead of propagating an exception when the tracker or the application
        // context lookup throws.
        try {
            return CurrentActivityTracker.getCurrentActivity((Application) context.getApplicationContext());
        } catch (Exception e) {
            return null;
        }
    }

    protected boolean isPlacementAllowed(String placement, AdConfig config) {
        // A null config denies every slot, a null or empty list allows every slot, and otherwise
        // only listed names pass. For example, with a list holding only the title slot, the title
        // stays clickable while the body, icon, call-to-action and main view do not.
        if (config == null) return false;

        List<String> allowed = config.getAllowedPlacements();
        return allowed == null || allowed.isEmpty() || allowed.contains(placement);
    }

    // Inner listeners
    private class AppOpenListeners {
        /**
         * Id generated by the latest revenue event for this app-open ad. Clicks report it, and it
         * stays null if a click arrives before any revenue callback.
         */
        private String lastAdId = null;

        private MaxAdListener adListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAd(ad));
                setLoadingState(false, 2);
                updatePrice(getRevenue(ad));
                // Timing is recorded against appOpenAd, the same object that hasAppOpenAd passes
                // to isRefreshDue.
                recordShowTime(appOpenAd);
                if (listener != null) {
                    listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                }
                if (getCallback() != null) {
                    getCallback().onLoaded(MaxAdsAdapter.this);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = getNetworkName(ad);
                double revenue = getRevenue(ad);
                // Impressions fall back to the adapter's ad id when the SDK reports no placement.
                // The network placement is sent as an extra only when the ad is present.
                String placement = ad != null ? ad.getPlacement() : null;
                if (TextUtils.isEmpty(placement)) {
                    placement = getAdId();
                }
                if (listener != null) {
                    Map<String, String> extras = null;
                    if (ad != null) {
                        extras = new HashMap<>();
                        extras.put(StringDecoder.decode(""), ad.getNetworkPlacement());
                    }
                    listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), network, revenue, extras, placement);
                }
                if (getCallback() != null) {
                    getCallback().onAdImpression(null);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                // Dropping the reference makes hasAppOpenAd revert to the base result, so the next
                // load builds a new ad.
                if (appOpenAd != null) {
                    appOpenAd = null;
                }
                if (getCallback() != null) {
                    getCallback().onClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), buildDefaultKey(StringDecoder.decode("")));
                if (listener != null) {
                    listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), null, null, lastAdId);
                }
                if (getCallback() != null) {
                    getCallback().onAdClick(null);
                }
            }

            @Override
            public void onAdLoadFailed(String placement, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + describeError(error) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                // App-open load failures report code 4, the same as banner and native, while
                // interstitials use 12.
                setLoadingState(false, 3);
                if (listener != null) {
                    listener.onLoadFailed(context, getName(), getAdName(), getAdType(), describeError(error), null);
                }
                if (getCallback() != null) {
                    getCallback().onFailed(4);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + describeError(error) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                // Display failures only notify the callback. The analytics listener gets no event
                // and the ad reference is kept.
                if (getCallback() != null) {
                    getCallback().onShowFailed();
                }
            }
        };

        private MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                // Each paid event gets a new id, which is sent with the revenue report and kept
                // for later click reports.
                lastAdId = getOuter().generateUuid();
                onRevenuePaid(ad, getName(), lastAdId);
            }
        };

        final MaxAdsAdapter getOuter() {
            // Gives the anonymous listeners a direct handle on the enclosing adapter for
            // generateUuid.
            return MaxAdsAdapter.this;
        }
    }


    /**
     * The native listener interface used here has no displayed callback, so the revenue callback
     * also produces the impression events. The fallback placement that renderNativeAd sets takes
     * precedence over the ad's placement in revenue reports.
     */
    private class NativeListeners {
        private String lastAdId = null;
        public String fallbackPlacement = null;

        private MaxNativeAdListener nativeListener = new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAd(ad));
                setLoadingState(false, 2);
                updatePrice(getRevenue(ad));
                // The ad and its SDK-built view are stored together, and renderNativeAd uses one
                // or the other depending on shouldUseLoadedView.
                loadedNativeAd = ad;
                nativeAdView = adView;
                recordShowTime(loadedNativeAd);
                if (listener != null) {
                    listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                }
                // A fresh native load is signalled through scheduleTimeout(false) instead of
                // onLoaded. This is the counterpart of the true flag used when a load request
                // finds an ad already present.
                scheduleTimeout(false);
            }

            @Override
            public void onNativeAdLoadFailed(String placement, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + describeError(error) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                setLoadingState(false, 3);
                if (listener != null) {
                    listener.onLoadFailed(context, getName(), getAdName(), getAdType(), describeError(error), null);
                }
                if (getCallback() != null) {
                    getCallback().onFailed(4);
                }
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                // Clicks carry the network name to both receivers, along with the id of the latest
                // revenue event.
                String network = getNetworkName(ad);
                if (listener != null) {
                    listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), network, null, lastAdId);
                }
                if (getCallback() != null) {
                    getCallback().onAdClick(network);
                }
            }
        };

        private MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                // Impression reporting runs here, before revenue tracking, and the callback
                // receives the network name. A non-empty fallback placement replaces the ad's
                // placement in the revenue report.
                lastAdId = getOuter().generateUuid();
                String network = getNetworkName(ad);
                double revenue = getRevenue(ad);
                String placement = ad != null ? ad.getPlacement() : null;
                if (TextUtils.isEmpty(placement)) {
                    placement = getAdId();
                }
                if (listener != null) {
                    Map<String, String> extras = null;
                    if (ad != null) {
                        extras = new HashMap<>();
                        extras.put(StringDecoder.decode(""), ad.getNetworkPlacement());
                    }
                    listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), network, revenue, extras, placement);
                }
                if (getCallback() != null) {
                    getCallback().onAdImpression(network);
                }
                trackRevenue(ad, getName(), lastAdId, fallbackPlacement);
            }
        };

        final MaxAdsAdapter getOuter() {
            return MaxAdsAdapter.this;
        }
    }

    private class InterstitialListeners {
        private String lastAdId = null;

        private MaxAdListener adListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAd(ad));
                setLoadingState(false, 2);
                updatePrice(getRevenue(ad));
                // Timing is recorded on the interstitial object that isInterstitialReady later
                // checks.
                recordShowTime(interstitialAd);
                if (listener != null) {
                    listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                }
                if (getCallback() != null) {
                    getCallback().onLoaded(MaxAdsAdapter.this);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = getNetworkName(ad);
                double revenue = getRevenue(ad);
                String placement = ad != null ? ad.getPlacement() : null;
                if (TextUtils.isEmpty(placement)) {
                    placement = getAdId();
                }
                if (listener != null) {
                    Map<String, String> extras = null;
                    if (ad != null) {
                        extras = new HashMap<>();
                        extras.put(StringDecoder.decode(""), ad.getNetworkPlacement());
                    }
                    listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), network, revenue, extras, placement);
                }
                if (getCallback() != null) {
                    getCallback().onAdImpression(network);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                // The interstitial is destroyed and cleared before onClosed, so a request issued
                // from the close callback finds no ready ad and starts a fresh load.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                if (getCallback() != null) {
                    getCallback().onClosed();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = getNetworkName(ad);
                if (listener != null) {
                    listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), network, null, lastAdId);
                }
                if (getCallback() != null) {
                    getCallback().onAdClick(network);
                }
            }

            @Override
            public void onAdLoadFailed(String placement, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + describeError(error) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                setLoadingState(false, 3);
                if (listener != null) {
                    listener.onLoadFailed(context, getName(), getAdName(), getAdType(), describeError(error), null);
                }
                if (getCallback() != null) {
                    // Interstitial load failures use code 12 rather than the code 4 used by the
                    // other formats.
                    getCallback().onFailed(12);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Logs the SDK message when one is available.
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(error));
                if (getCallback() != null) {
                    getCallback().onShowFailed();
                }
            }
        };

        private MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                lastAdId = getOuter().generateUuid();
                onRevenuePaid(ad, getName(), lastAdId);
            }
        };

        final MaxAdsAdapter getOuter() {
            return MaxAdsAdapter.this;
        }
    }

    /**
     * Bound to one banner or MREC view. The load callback ignores events once isLoaded reports
     * true, because the view can load again while auto refresh runs.
     */
    private class BannerListeners {
        private String lastAdId = null;

        private MaxAdViewAdListener viewListener = new MaxAdViewAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Once isLoaded is true, further load events, such as those from auto refresh,
                // leave state, timing and currentBannerAd untouched.
                if (isLoaded()) {
                    return;
                }

                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAd(ad));
                setLoadingState(false, 2);
                updatePrice(getRevenue(ad));
                recordShowTime(bannerAd);
                // The requested view becomes the showable one only at this point. Refresh is
                // stopped again so the view keeps this content until it is shown.
                currentBannerAd = bannerAd;
                if (bannerAd != null) {
                    bannerAd.stopAutoRefresh();
                }
                if (listener != null) {
                    listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                }
                // Like native loads, a banner load signals through scheduleTimeout(false) instead
                // of onLoaded.
                scheduleTimeout(false);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAd(ad));
                String network = getNetworkName(ad);
                double revenue = getRevenue(ad);
                String placement = ad != null ? ad.getPlacement() : null;
                if (TextUtils.isEmpty(placement)) {
                    placement = getAdId();
                }
                if (listener != null) {
                    Map<String, String> extras = null;
                    if (ad != null) {
                        extras = new HashMap<>();
                        extras.put(StringDecoder.decode(""), ad.getNetworkPlacement());
                    }
                    listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), network, revenue, extras, placement);
                }
                if (getCallback() != null) {
                    getCallback().onAdImpression(network);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                if (getCallback() != null) {
                    getCallback().onClosed();
                }
                // Stop refreshing the displayed ad
                if (displayedMrecAd != null) {
                    displayedMrecAd.stopAutoRefresh();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                String network = getNetworkName(ad);
                if (listener != null) {
                    listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), network, null, lastAdId);
                }
                if (getCallback() != null) {
                    getCallback().onAdClick(network);
                }
            }

            @Override
            public void onAdLoadFailed(String placement, MaxError error) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + describeError(error) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                setLoadingState(false, 3);
                if (listener != null) {
                    listener.onLoadFailed(context, getName(), getAdName(), getAdType(), describeError(error), null);
                }
                if (getCallback() != null) {
                    getCallback().onFailed(4);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Display failures, expansion and collapse are only logged, and no state changes.
                Logger.debug(StringDecoder.decode(""), "");
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
            }

        };

        private MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                Logger.debug(StringDecoder.decode(""), "");
                // Uses the same id scheme as the other formats, so banner clicks reuse the id of
                // the latest revenue event.
                lastAdId = getOuter().generateUuid();
                onRevenuePaid(ad, getName(), lastAdId);
            }
        };

        final MaxAdsAdapter getOuter() {
            return MaxAdsAdapter.this;
        }
    }

}
