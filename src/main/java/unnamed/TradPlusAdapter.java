/*
 * Connects the TradPlus SDK to the BaseAdLoader contract for banner, interstitial, native and
 * app-open ads, and checks rewarded readiness. Each load method runs the same guard chain: the
 * eligibility check, then config validity, then an already-ready ad, then an in-flight load, and
 * only then creates an SDK ad object. The listener attached to that object turns SDK events into
 * reporting calls on `listener` and flow calls on getCallback(). init must run first, because
 * context and config come from super.init. The static sdkInitialized flag and loadedUnitIds set
 * are shared by every instance, and the loaded set is pushed into SDK settings before each load.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.support.content.R;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.widget.MBAdChoice;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import com.tradplus.ads.open.nativead.TPNativeAdRender;
import com.tradplus.ads.open.reward.TPReward;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class TradPlusAdapter extends BaseAdLoader {
    /**
     * Shared by all instances and never reset. The first init with a non-empty app key flips it
     * and starts the SDK, so later instances skip SDK start-up even if their key differs.
     */
    private static AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    /**
     * Placement ids gathered across every adapter instance. updateLoadedUnits adds or removes the
     * current placement and sends the whole set to the SDK.
     */
    private static Set<String> loadedUnitIds = new HashSet<>();

    /**
     * Assigned only in the first onAdLoaded of a banner request, and set back to null once showAd
     * has placed it in a container. hasBannerAd is therefore false between shows and the next
     * successful load.
     */
    private TPBanner bannerAd;
    /**
     * Replaced at the start of every interstitial request, before loading finishes.
     * hasInterstitialAd then reflects the SDK object's own readiness rather than a separate loaded
     * flag.
     */
    private TPInterstitial interstitialAd;
    /**
     * Holds the SDK native object only after its load succeeds. A failed request leaves the
     * previous object in place, and rendering does not clear it.
     */
    private TPNative nativeAd;
    /**
     * Created at the start of each app-open request and kept after showing. hasAppOpenAd reads its
     * readiness whenever it is non-null.
     */
    private TPSplash splashAd;
    /**
     * Read only by isRewardedAdReady, where null counts as not ready.
     */
    private TPReward rewardAd;

    /**
     * View-id and layout settings for native rendering. It is replaced by loadNativeAd and by a
     * non-null config in renderNativeAd, and on the layout-type path applyViewIds overwrites its
     * ids with those of the bundled layouts.
     */
    private NativeAdConfig viewIds;

    /**
     * Maps layout types 1 to 5 to the bundled native layouts and returns 0 for anything else. For
     * example, 7 gives 0, which createAdLayoutView treats as no layout.
     */
    private int getLayoutRes(int layoutType) {
        if (layoutType == 1) return R.layout.native_ad_type_1;
        else if (layoutType == 2) return R.layout.native_ad_type_2;
        else if (layoutType == 3) return R.layout.native_ad_type_3;
        else if (layoutType == 4) return R.layout.native_ad_type_4;
        else if (layoutType == 5) return R.layout.native_ad_type_5;
        else return 0;
    }

    @Override
    public String getAdName() {
        // The network label passed to every log line and every listener event this class sends.
        return StringDecoder.decode("");
    }

    @Override
    public String getName() {
        // Returns null when no config was given to init, so log lines that concatenate it show the
        // text "null".
        return config != null ? config.getName() : null;
    }

    /**
     * The SDK reports eCPM as a string per thousand impressions, so it is divided by 1000 to get
     * the price of one impression. For example, "2.5" gives 0.0025. A null info or an unparseable
     * string gives 0.0.
     */
    private double getEcpmInDollars(TPAdInfo info) {
        double ecpm = 0.0;
        try {
            if (info != null) {
                ecpm = Double.parseDouble(info.ecpm);
            }
        } catch (Exception ignored) {}
        return ecpm / 1000.0;
    }

    private Activity getActivity() {
        // Looks up the current activity through the application-level tracker. This needs context,
        // which init sets, and every SDK ad object here is built with the result.
        return CurrentActivityTracker.getCurrentActivity((Application) context.getApplicationContext());
    }

    /**
     * A null error maps to code 0, so getCallback().onFailed still receives a number.
     */
    private int getErrorCode(TPAdError error) {
        return error != null ? error.getErrorCode() : 0;
    }

    /**
     * A null error gives a null message, which listener.onLoadFailed receives unchanged.
     */
    private String getErrorMessage(TPAdError error) {
        return error != null ? error.getErrorMsg() : null;
    }

    /**
     * Builds the suffix appended to "loaded" log lines. Each non-empty field gets its label, a
     * separator is added after the name step and after the id step whenever anything has been
     * written, and a leading prefix is added when the result is non-empty. With a non-null info
     * the eCPM part is always present, because String.valueOf of a double is never empty (for
     * example "0.0"). With a null info the result is "". Any exception also yields "".
     */
    private String describeAdSource(TPAdInfo info) {
        try {
            String sourceName = null;
            String sourceId = null;
            String ecpmStr = null;
            if (info != null) {
                sourceName = info.adSourceName;
                sourceId = info.adSourceId;
                ecpmStr = String.valueOf(parseEcpm(info));
            }
            StringBuilder sb = new StringBuilder();
            // The name is appended only when present. The separator check on the next line looks
            // at the builder length, so it also fires when only earlier parts exist.
            if (!TextUtils.isEmpty(sourceName)) sb.append(StringDecoder.decode("") + sourceName);
            if (sb.length() > 0) sb.append(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(sourceId)) sb.append(StringDecoder.decode("") + sourceId);
            if (sb.length() > 0) sb.append(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(ecpmStr)) sb.append(StringDecoder.decode("") + ecpmStr + StringDecoder.decode(""));
            // The prefix is added only when there is content, so a null info leaves the log line
            // without any trailing text.
            return sb.length() > 0 ? (StringDecoder.decode("") + sb.toString()) : sb.toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Unlike getEcpmInDollars, this returns the raw per-thousand value. A null info throws inside
     * the try block and yields 0.0.
     */
    private double parseEcpm(TPAdInfo info) {
        double ecpmVal = 0.0;
        try { ecpmVal = Double.parseDouble(info.ecpm); } catch (Exception ignored) {}
        return ecpmVal;
    }

    /**
     * Substitutes a fixed default label when the SDK gives no source name. Click and impression
     * callbacks therefore always get a non-empty name.
     */
    private String getAdSourceName(TPAdInfo info) {
        String adSourceName = info != null ? info.adSourceName : null;
        return TextUtils.isEmpty(adSourceName) ? StringDecoder.decode("") : adSourceName;
    }

    /**
     * Points the SDK at the foreground activity before a show or a native load. A finishing
     * activity is skipped, and any exception is swallowed so the show that follows still runs.
     */
    private void refreshSdkContext() {
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                GlobalTradPlus.getInstance().refreshContext(activity);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds the MBridge ad-choice widget only when the network object behind the native ad is a
     * Campaign, and returns true in that case. Otherwise it returns false, and renderAdView falls
     * back to the generic ad-choice image. Error is caught as well as Exception, so a linkage
     * error from that network's classes also gives false instead of stopping rendering.
     */
    private boolean addAdChoiceView(ViewGroup adChoiceContainer, TPCustomNativeAd tpCustomNativeAd) {
        try {
            Object customNetworkObj = tpCustomNativeAd.getCustomNetworkObj();
            if (customNetworkObj instanceof Campaign) {
                Campaign campaign = (Campaign) customNetworkObj;
                MBAdChoice adChoice = new MBAdChoice(context);
                adChoice.setCampaign(campaign);
                adChoiceContainer.addView(adChoice);
                return true;
            }
        } catch (Exception | Error e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return false;
    }

    /**
     * Reports revenue for one impression with the raw per-thousand eCPM and the impression's uuid.
     * The uuid links this record to later clicks. A null info reports nothing.
     */
    private void trackRevenue(TPAdInfo info, String uuid) {
        // Track revenue event
        if (info != null) {
            // An unparseable eCPM is still reported, with a value of 0.0.
            double ecpmVal = 0.0;
            try { ecpmVal = Double.parseDouble(info.ecpm); } catch (Exception ignored) {}
            try {
                AdEventData data = new AdEventData(
                        getAdType(),
                        ecpmVal,
                        getPlacement(),
                        getAdType(), getName(), AppUtils.getVersionName(context),
                        info.adSourceName, getUnitId(info), info.ecpmPrecision, info.sceneId
                );
                // Failures while building or reporting the event are logged and not rethrown, so
                // the impression callback that called this still completes.
                reportRewardLoaded(getPlacement(), data, uuid);
            } catch (Exception ex) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + ex);
            }
        }
    }

    /**
     * Keeps the shared placement set in line with this adapter's config and sends the full set to
     * the SDK before a load. For example, instances with placements A and B send a two-element
     * array, in HashSet iteration order.
     */
    private void updateLoadedUnits() {
        try {
            String adId = getPlacement();
            boolean closed = config != null && config.isClosed();
            if (!TextUtils.isEmpty(adId)) {
                // A closed config removes its placement, so it drops out of the next update sent
                // by any instance.
                if (closed) loadedUnitIds.remove(adId);
                else loadedUnitIds.add(adId);
                // When the set ends up empty, nothing is sent and the SDK keeps whatever value it
                // last received.
                if (!loadedUnitIds.isEmpty()) {
                    Map<String, Object> params = new HashMap<>();
                    String[] loadedUnits = new String[loadedUnitIds.size()];
                    loadedUnitIds.toArray(loadedUnits);
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + Arrays.asList(loadedUnits));
                    params.put(StringDecoder.decode(""), loadedUnits);
                    TradPlusSdk.setSettingDataParam(params);
                }
            }
        } catch (Exception ex) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + ex);
        }
    }

    // For one ad source the unit id comes from the waterfall config; otherwise the ad source id is used.
    private String getUnitId(TPAdInfo info) {
        // Returns null for a null info. An exception partway through returns whatever was set
        // before it.
        String unitId = null;
        if (info != null) {
            try {
                // equalsIgnoreCase with a null source name returns false, so that case uses the ad
                // source id.
                if (StringDecoder.decode("").equalsIgnoreCase(info.adSourceName)) {
                    ConfigResponse.WaterfallBean.ConfigBean configBean = info.configBean;
                    if (configBean != null) {
                        unitId = configBean.getUnitId();
                    }
                    if (TextUtils.isEmpty(unitId)) {
                        unitId = info.adSourceId;
                    }
                } else {
                    unitId = info.adSourceId;
                }
            } catch (Exception ignored) {}
        }
        return unitId;
    }

    @Override
    public void init(Context con, AdConfig config) {
        super.init(con, config);
        String appKey = config != null ? config.getAppKey() : null;
        if (!TextUtils.isEmpty(appKey)) {
            // getAndSet makes exactly one caller start the SDK, even when several instances
            // initialize at the same time.
            if (!sdkInitialized.getAndSet(true)) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + appKey);
                TradPlusSdk.initSdk(con, appKey);
                // The ready checks in this class combine SDK readiness with isRefreshDue, so ad
                // age is judged here rather than by SDK auto-expiration.
                TradPlusSdk.setAutoExpiration(false);
            } else {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Overwrites the native view ids with those of the bundled layouts. It runs only when a layout
     * type, not a template, is used, so template layouts keep the ids from the caller's config.
     */
    private void applyViewIds() {
        viewIds.setTitleId(R.id.native_ad_title);
        viewIds.setContainerId(R.id.native_ad_container);
        viewIds.setImageId(R.id.native_ad_image);
        viewIds.setSubtitleId(R.id.native_ad_subtitle);
        viewIds.setCallToActionId(R.id.native_ad_call_to_action);
        viewIds.setIconId(R.id.native_ad_icon);
        viewIds.setAdChoiceId(R.id.native_ad_choice);
        viewIds.setMediaId(R.id.native_ad_media);
    }

    @Override
    public void loadBannerAd(int width) {
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
        } else if (!isConfigValid()) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
        } else if (hasBannerAd()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            // The ready banner is reused, so only the timeout is scheduled. The load path below
            // does the same with false once a banner arrives.
            scheduleTimeout(true);
        } else if (isLoading()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
        } else {
            // The loading state is set before the SDK object is created, so a second call made
            // during this load hits the isLoading branch instead of starting another request.
            setLoadingState(true, 1);

            updateLoadedUnits();

            Activity activity = getActivity();
            TPBanner banner = new TPBanner(activity);
            banner.closeAutoShow(); // disables automatic injection; manual showAd() should be called
            banner.setAdListener(new BannerAdListener() {
                // Set on each impression and reused by later clicks. A click that comes before any
                // impression reports null.
                private String uuid = null;
                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                    String adSourceName = getAdSourceName(tpAdInfo);
                    if (listener != null) {
                        listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, null, uuid);
                    }
                    if(getCallback() != null) {
                        getCallback().onAdClick(adSourceName);
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                    if(getCallback() != null) {
                        getCallback().onClosed();
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    // A fresh id is made per impression, so each impression and the clicks after
                    // it form their own group in the reports.
                    uuid = generateUuid();
                    Logger.info(StringDecoder.decode(""), "");
                    String adSourceName = getAdSourceName(tpAdInfo);
                    double price = getEcpmInDollars(tpAdInfo);
                    Map<String, String> extra = null;
                    String sceneId = tpAdInfo != null ? tpAdInfo.sceneId : null;
                    // Falls back to this adapter's ad id when the SDK gives no scene id.
                    if (TextUtils.isEmpty(sceneId)) {
                        sceneId = getAdId();
                    }
                    if (listener != null) {
                        // The extra map carries the resolved unit id only when info exists.
                        // Otherwise the listener receives null.
                        if(tpAdInfo != null) {
                            extra = new HashMap<>();
                            extra.put(StringDecoder.decode(""), getUnitId(tpAdInfo));
                        }
                        listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, price, extra, sceneId);
                    }
                    if(getCallback() != null) {
                        getCallback().onAdImpression(adSourceName);
                    }
                    trackRevenue(tpAdInfo, uuid);
                }

                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(tpAdError) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
                    setLoadingState(false, 3);
                    if (listener != null) {
                        listener.onLoadFailed(context, getName(), getAdName(), getAdType(), getErrorMessage(tpAdError), null);
                    }
                    if(getCallback() != null) {
                        getCallback().onFailed(getErrorCode(tpAdError));
                    }
                }

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    // The first load takes the reporting path below. Any later onAdLoaded for this
                    // banner, once isLoaded() is true, calls showAd directly, because auto-show is
                    // turned off.
                    if (!isLoaded()) {
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAdSource(tpAdInfo));
                        setLoadingState(false, 2);
                        updatePrice(getEcpmInDollars(tpAdInfo));
                        // The field is published only here, so hasBannerAd stays false until the
                        // SDK confirms the load.
                        bannerAd = banner;
                        // Starts the age tracking that isRefreshDue reads, and showAd clears it.
                        recordShowTime(bannerAd);
                        if (listener != null) {
                            listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                        }
                        scheduleTimeout(false);
                    } else {
                        try { banner.showAd(getAdId()); } catch (Exception ignored) {}
                    }
                }

                @Override
                public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(tpAdError));
                    if(getCallback() != null) {
                        getCallback().onShowFailed();
                    }
                }

                @Override
                public void onBannerRefreshed() {
                    Logger.info(StringDecoder.decode(""), "");
                }
            });

            if (listener != null) {
                listener.onRequest(context, getName(), getAdName(), getAdType(), null);
            }

            Logger.info(StringDecoder.decode(""), "");
            String adId = getAdId();
            // An empty ad id is passed as "" rather than null.
            banner.loadAd(getPlacement(), TextUtils.isEmpty(adId) ? "" : adId);
        }
    }

    @Override
    public void showAd(ViewGroup viewContainer) {
        Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode(""));
        try {
            clearShowTime(bannerAd);
            viewContainer.removeAllViews();
            ViewParent parent = bannerAd.getParent();
            // Android views can have only one parent, so the banner is detached from any earlier
            // container before addView; otherwise addView would throw.
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(bannerAd);
            viewContainer.addView(bannerAd);
            if(viewContainer.getVisibility() != View.VISIBLE) viewContainer.setVisibility(View.VISIBLE);
            bannerAd.showAd(getAdId());
            // Dropping the reference makes the next loadBannerAd build a new banner instead of
            // reusing this one.
            bannerAd = null;
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if(getCallback() != null) {
                getCallback().onAdShow();
            }
        } catch (Exception ex) {
            Logger.error(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + ex);
        }
    }

    @Override
    public boolean hasBannerAd() {
        // Ready means the banner exists, the SDK reports it ready, and isRefreshDue does not
        // consider it stale.
        boolean ready = bannerAd != null && bannerAd.isReady() && !isRefreshDue(bannerAd);
        if (ready) Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public void requestInterstitial() {
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
        } else if (!isConfigValid()) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
        } else if (hasInterstitialAd()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onLoaded(this);
            }
        } else if (isLoading()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
        } else {
            setLoadingState(true, 1);

            updateLoadedUnits();

            Activity activity = getActivity();

            // The new object replaces any earlier one in the field before loading, and the
            // listener callbacks below read the field.
            interstitialAd = new TPInterstitial(activity, getPlacement());

            interstitialAd.setAdListener(new InterstitialAdListener() {
                private String uuid = null;
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAdSource(tpAdInfo));
                    setLoadingState(false, 2);
                    updatePrice(getEcpmInDollars(tpAdInfo));
                    // Starts the age tracking used by hasInterstitialAd. It is cleared both on
                    // show and on close.
                    recordShowTime(interstitialAd);
                    if (listener != null) {
                        listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                    }
                    if(getCallback() != null) {
                        // TradPlusAdapter.this is needed because `this` here is the anonymous
                        // listener.
                        getCallback().onLoaded(TradPlusAdapter.this);
                    }
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(tpAdError) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
                    setLoadingState(false, 3);
                    if (listener != null) {
                        listener.onLoadFailed(context, getName(), getAdName(), getAdType(), getErrorMessage(tpAdError), null);
                    }
                    if(getCallback() != null) {
                        getCallback().onFailed(getErrorCode(tpAdError));
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    // A fresh id per impression links this impression to later onAdClicked
                    // reports.
                    uuid = generateUuid();
                    Logger.info(StringDecoder.decode(""), "");
                    String adSourceName = getAdSourceName(tpAdInfo);
                    double price = getEcpmInDollars(tpAdInfo);
                    String sceneId = tpAdInfo != null ? tpAdInfo.sceneId : null;
                    // Falls back to this adapter's ad id when the SDK gives no scene id.
                    if (TextUtils.isEmpty(sceneId)) {
                        sceneId = getAdId();
                    }
                    if (listener != null) {
                        Map<String, String> extra = null;
                        if(tpAdInfo != null) {
                            extra = new HashMap<>();
                            extra.put(StringDecoder.decode(""), getUnitId(tpAdInfo));
                        }
                        listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, price,extra , sceneId);
                    }
                    if(getCallback() != null) {
                        getCallback().onAdImpression(adSourceName);
                    }
                    trackRevenue(tpAdInfo, uuid);
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    Logger.info(StringDecoder.decode(""), "");
                    if(getCallback() != null) {
                        // A video playback error is reported to the flow as a show failure. No
                        // listener event is sent.
                        getCallback().onShowFailed();
                    }
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                    String adSourceName = getAdSourceName(tpAdInfo);
                    if (listener != null) {
                        listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, null, uuid);
                    }
                    if(getCallback() != null) {
                        getCallback().onAdClick(adSourceName);
                    }
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                    // Clears the show-time record, as showInterstitial also does, so the closed ad
                    // is not tracked as pending.
                    clearShowTime(interstitialAd);
                    if(getCallback() != null) {
                        getCallback().onClosed();
                    }
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                }
            });

            if (listener != null) {
                listener.onRequest(context, getName(), getAdName(), getAdType(), null);
            }

            Logger.info(StringDecoder.decode(""), "");
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean hasInterstitialAd() {
        // Uses the base class answer only when no SDK interstitial has been created yet. Once one
        // exists, its own readiness and age decide.
        boolean ready = super.hasInterstitialAd();
        if(interstitialAd != null) {
            ready = interstitialAd.isReady() && !isRefreshDue(interstitialAd);
        }
        if(ready) Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public boolean showInterstitial(String viewId) {
        Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode(""));
        if (interstitialAd != null && interstitialAd.isReady()) {
            // Help SDK pick a foreground Activity context.
            refreshSdkContext();
            Activity activity = getActivity();
            // resolveAdId turns the caller's view id into the id passed to showAd.
            String resolvedViewId = resolveAdId(viewId);
            interstitialAd.showAd(activity, TextUtils.isEmpty(resolvedViewId) ? "" : resolvedViewId);
            clearShowTime(interstitialAd);
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if(getCallback() != null) {
                getCallback().onAdShow();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasNativeAd() {
        // Ready means the native object exists, the SDK reports it ready, and isRefreshDue does
        // not consider it stale.
        boolean ready = nativeAd != null && nativeAd.isReady() && !isRefreshDue(nativeAd);
        if(ready) Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }

    @Override
    public void loadNativeAd(NativeAdConfig viewConfig) {
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
        } else {
            this.viewIds = viewConfig;
            if (!isConfigValid()) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
                if (getCallback() != null) {
                    getCallback().onFailed(1);
                }
            } else if (hasNativeAd()) {
                Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
                scheduleTimeout(true);
            } else if (isLoading()) {
                Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
                if (getCallback() != null) {
                    getCallback().onFailed(3);
                }
            } else {
                setLoadingState(true, 1);

                updateLoadedUnits();

                // Kept in a local variable until onAdLoaded assigns it to nativeAd, so a failed
                // request does not replace a usable earlier ad.
                TPNative tpNative = new TPNative(getActivity(), getPlacement());

                tpNative.setAdListener(new NativeAdListener() {
                    private String uuid = null;
                    @Override
                    public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAdSource(tpAdInfo));
                        setLoadingState(false, 2);
                        updatePrice(getEcpmInDollars(tpAdInfo));
                        // Publishes the object only on success, so hasNativeAd and renderNativeAd
                        // see it only after this point.
                        nativeAd = tpNative;
                        recordShowTime(nativeAd);
                        if (listener != null) {
                            listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                        }
                        scheduleTimeout(false);
                    }

                    @Override
                    public void onAdLoadFailed(TPAdError tpAdError) {
                        Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getErrorMessage(tpAdError) + StringDecoder.decode("") + getPlacement());
                        setLoadingState(false, 3);
                        if (listener != null) {
                            listener.onLoadFailed(context, getName(), getAdName(), getAdType(), getErrorMessage(tpAdError), null);
                        }
                        if(getCallback() != null) {
                            getCallback().onFailed(getErrorCode(tpAdError));
                        }
                    }

                    @Override
                    public void onAdImpression(TPAdInfo tpAdInfo) {
                        // A fresh id per impression links this impression to later onAdClicked
                        // reports.
                        uuid = generateUuid();
                        String adSourceName = getAdSourceName(tpAdInfo);
                        double price = getEcpmInDollars(tpAdInfo);

                        String sceneId = tpAdInfo != null ? tpAdInfo.sceneId : null;
                        // Falls back to this adapter's ad id when the SDK gives no scene id.
                        if (TextUtils.isEmpty(sceneId)) {
                            sceneId = getAdId();
                        }

                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + adSourceName + StringDecoder.decode("") + getAdType());
                        if (listener != null) {
                            Map<String, String> extra = null;
                            if(tpAdInfo != null) {
                                extra = new HashMap<>();
                                extra.put(StringDecoder.decode(""), getUnitId(tpAdInfo));
                            }
                            listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, price, extra, sceneId);
                        }
                        if (getCallback() != null) {
                            getCallback().onAdImpression(adSourceName);
                        }
                        trackRevenue(tpAdInfo, uuid);
                    }

                    @Override
                    public void onAdClicked(TPAdInfo tpAdInfo) {
                        String adSourceName = getAdSourceName(tpAdInfo);
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + adSourceName + StringDecoder.decode("") + getAdType());
                        if (listener != null) {
                            listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, null, uuid);
                        }
                        if(getCallback() != null) {
                            getCallback().onAdClick(adSourceName);
                        }
                    }

                    @Override
                    public void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(tpAdError));
                        if(getCallback() != null) {
                            getCallback().onShowFailed();
                        }
                    }

                    @Override
                    public void onAdClosed(TPAdInfo tpAdInfo) {
                        Logger.info(StringDecoder.decode(""), "");
                        if(getCallback() != null) {
                            getCallback().onClosed();
                        }
                    }
                });

                if (listener != null) {
                    listener.onRequest(context, getName(), getAdName(), getAdType(), null);
                }

                Logger.info(StringDecoder.decode(""), "");
                // The SDK context is refreshed before the native load as well as before shows, so
                // the request uses the foreground activity.
                refreshSdkContext();
                tpNative.loadAd();
            }
        }
    }

    @Override
    public void renderNativeAd(ViewGroup viewHolder, NativeAdConfig viewConfig) {
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getAdName());

        if (viewConfig != null) {
            // A null config keeps the ids stored by loadNativeAd.
            this.viewIds = viewConfig;
        }

        if (nativeAd != null && nativeAd.isReady()) {
            TPCustomNativeAd customNativeAd = nativeAd.getNativeAd();
            if (customNativeAd != null) {
                // The ad unit id from the config goes through resolveAdId, and an empty result is
                // passed to showAd as "".
                String adId = resolveAdId(viewConfig != null ? viewConfig.getAdUnitId() : null);
                customNativeAd.showAd(viewHolder, new TPNativeAdRender() {
                    @Override
                    public ViewGroup createAdLayoutView() {
                        try {
                            StringBuilder log = new StringBuilder();
                            int templateId = viewIds.getTemplateId();
                            int layoutType = viewIds.getLayoutType();
                            String sourceName = null;
                            try {
                                sourceName = customNativeAd.getCustomNetworkName();
                                if (sourceName != null) {
                                    // Locale.ENGLISH keeps the lower-casing stable across device
                                    // locales; under a Turkish locale "I" would otherwise become a
                                    // dotless i and miss the lookup.
                                    sourceName = sourceName.toLowerCase(Locale.ENGLISH);
                                }
                            } catch (Exception ignored) {}
                            int layout = 0;
                            log.append(StringDecoder.decode(""));
                            if (templateId > 0) {
                                if (!TextUtils.isEmpty(sourceName)) {
                                    layout = viewIds.getTemplateIdFor(sourceName);
                                }
                                int chosen = layout <= 0 ? templateId : layout;
                                log.append(StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + templateId + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + layout + StringDecoder.decode("") + getName() + StringDecoder.decode(""));
                                Logger.info(StringDecoder.decode(""), log.toString());
                                layout = chosen;
                            } else if (layoutType <= 0) {
                                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                            } else {
                                if (!TextUtils.isEmpty(sourceName)) {
                                    layout = getLayoutRes(viewIds.getLayoutTypeFor(sourceName));
                                }
                                int def = getLayoutRes(layoutType);
                                if (def <= 0) def = R.layout.native_ad_type_1;
                                int chosen = layout > 0 ? layout : def;
                                log.append(StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + def + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + layout + StringDecoder.decode("") + getName() + StringDecoder.decode(""));
                                applyViewIds();
                                Logger.info(StringDecoder.decode(""), log.toString());
                                layout = chosen;
                            }
                            // Inflating with a null root means the layout root's own layout params
                            // are not applied. The SDK's showAd decides how the view is placed.
                            return (ViewGroup) LayoutInflater.from(context).inflate(layout, null);
                        } catch (Exception ex) {
                            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + ex);
                            return new FrameLayout(context);
                        }
                    }

                    @Override
                    public ViewGroup renderAdView(TPNativeAdView nativeAdView) {
                        try {
                            ViewGroup adLayoutRootView = createAdLayoutView();
                            if (nativeAdView != null) {
                                View mediaView = nativeAdView.getMediaView();
                                ImageView view = null;
                                Drawable mainImage = nativeAdView.getMainImage();
                                String mainImageUrl = nativeAdView.getMainImageUrl();
                                if (mediaView != null) {
                                    // The media id must point to a ViewGroup, because the SDK
                                    // media view is added as a child of it.
                                    ViewGroup mediaParent = (ViewGroup) adLayoutRootView.findViewById(viewIds.getMediaId());
                                    if (mediaParent != null) {
                                        mediaParent.addView(mediaView);
                                    }
                                }else if (mainImage != null){
                                    view = adLayoutRootView.findViewById(viewIds.getImageId());
                                    if (view != null) {
                                        view.setImageDrawable(mainImage);
                                    }
                                } else if (mainImageUrl != null){
                                    view = adLayoutRootView.findViewById(viewIds.getImageId());
                                    if (view != null) {
                                        TPImageLoader.getInstance().loadImage(view, mainImageUrl);
                                    }
                                }
                                ImageView logoView = null;
                                // The icon slot can be a container or an ImageView, and the source
                                // priority differs. A container prefers the drawable, then the
                                // URL, then the SDK icon view. An ImageView prefers the SDK icon
                                // view, which replaces it, then the drawable, then the URL.
                                View iconId = adLayoutRootView.findViewById(viewIds.getIconId());
                                if (iconId instanceof ViewGroup) {
                                    if (nativeAdView.getIconImage() != null){
                                        logoView = new ImageView(context);
                                        logoView.setImageDrawable(nativeAdView.getIconImage());
                                        ((ViewGroup) iconId).addView(logoView);
                                    } else if (nativeAdView.getIconImageUrl() != null) {
                                        logoView = new ImageView(context);
                                        String logoUrl = nativeAdView.getIconImageUrl();
                                        TPImageLoader.getInstance().loadImage(logoView,logoUrl);
                                        ((ViewGroup) iconId).addView(logoView);
                                    } else {
                                        if (nativeAdView.getIconView() != null) {
                                            ((ViewGroup) iconId).addView(nativeAdView.getIconView());
                                        }
                                    }
                                } else if (iconId instanceof ImageView) {
                                    logoView = (ImageView) iconId;
                                    if (nativeAdView.getIconView() != null) {
                                        // replaceView puts the SDK icon view in the ImageView's
                                        // place, and logoView still refers to the original
                                        // ImageView.
                                        replaceView(logoView, nativeAdView.getIconView());
                                    } else if (nativeAdView.getIconImage() != null) {
                                        logoView.setImageDrawable(nativeAdView.getIconImage());
                                    } else if (nativeAdView.getIconImageUrl() != null) {
                                        TPImageLoader.getInstance().loadImage(logoView, nativeAdView.getIconImageUrl());
                                    }
                                }
                                // Text fields are set only when both the view and the SDK value
                                // exist, so missing data leaves the layout's own text in place.
                                TextView title = adLayoutRootView.findViewById(viewIds.getTitleId());
                                if (title != null && nativeAdView.getTitle() != null){
                                    title.setText(nativeAdView.getTitle());
                                }
                                TextView subTitle = adLayoutRootView.findViewById(viewIds.getSubtitleId());
                                if (subTitle != null && nativeAdView.getSubTitle() != null){
                                    subTitle.setText(nativeAdView.getSubTitle());
                                }
                                TextView callToAction = (TextView) adLayoutRootView.findViewById(viewIds.getCallToActionId());
                                if (callToAction != null && nativeAdView.getCallToAction() != null){
                                    callToAction.setText(nativeAdView.getCallToAction());
                                }
                                // Ad-choice order: the network-specific widget from
                                // addAdChoiceView, then the SDK drawable, then the SDK URL. As a
                                // last resort an empty 20dp-high FrameLayout is handed to
                                // setAdChoicesContainer.
                                ViewGroup relContainer = adLayoutRootView.findViewById(viewIds.getAdChoiceId());
                                if (relContainer != null) {
                                    boolean added = addAdChoiceView(relContainer, customNativeAd);
                                    if (!added) {
                                        Drawable drawable = nativeAdView.getAdChoiceImage();
                                        String adChoiceUrl = nativeAdView.getAdChoiceUrl();
                                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + drawable);
                                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + adChoiceUrl);
                                        ImageView adChoiceImage = null;
                                        if (drawable != null) {
                                            adChoiceImage = new ImageView(context);
                                            adChoiceImage.setImageDrawable(drawable);
                                            relContainer.addView(adChoiceImage);
                                        } else if(adChoiceUrl != null) {
                                            adChoiceImage = new ImageView(context);
                                            TPImageLoader.getInstance().loadImage(adChoiceImage, adChoiceUrl);
                                            relContainer.addView(adChoiceImage);
                                        } else {
                                            FrameLayout adChoiceView = new FrameLayout(context);
                                            relContainer.addView(adChoiceView, FrameLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(context, 20.0F));
                                            setAdChoicesContainer(adChoiceView, false);
                                        }
                                    }
                                }
                                // Each element is passed to its setter with a flag from
                                // isPlacementAllowed, checked against the config's allowed list.
                                setImageView(view, isPlacementAllowed(StringDecoder.decode(""), config));
                                setIconView(logoView, isPlacementAllowed(StringDecoder.decode(""), config));
                                setTitleView(title, isPlacementAllowed(StringDecoder.decode(""), config));
                                setSubTitleView(subTitle, isPlacementAllowed(StringDecoder.decode(""), config));
                                setCallToActionView(callToAction, isPlacementAllowed(StringDecoder.decode(""), config));
                            }
                            return adLayoutRootView;
                        } catch (Exception e) {
                            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
                        }
                        return null;
                    }
                }, TextUtils.isEmpty(adId) ? "" : adId);
                // The holder is made visible only after showAd has been given the renderer, and
                // only if it was hidden.
                if(viewHolder != null && viewHolder.getVisibility() != View.VISIBLE) viewHolder.setVisibility(View.VISIBLE);
            } else {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // Show time is cleared and show events are sent once per call. This happens whether or
            // not a custom native ad was found.
            clearShowTime(nativeAd);

            if(listener!=null) listener.onShow(context, getName(), getAdName(), getAdType(), null);
            if(getCallback() != null) {
                getCallback().onAdShow();
            }
        } else {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public boolean hasAppOpenAd() {
        boolean hasCustomLoad = super.hasAppOpenAd();
        if(splashAd != null) {
            hasCustomLoad =  splashAd.isReady() && !isRefreshDue(splashAd);
        }
        if(hasCustomLoad) Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + hasCustomLoad);
        return hasCustomLoad;
    }

    @Override
    public void loadAppOpenAd() {
        if (isEligibleForShow()) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode(""));
            if (getCallback() != null) {
                getCallback().onFailed(17);
            }
        } else if (!isConfigValid()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(1);
            }
        } else if (hasAppOpenAd()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onLoaded(this);
            }
        } else if (isLoading()) {
            Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType());
            if (getCallback() != null) {
                getCallback().onFailed(3);
            }
        } else {
            setLoadingState(true, 1);

            updateLoadedUnits();

            // The new splash replaces any earlier one in the field before its listener and
            // parameters are set.
            splashAd = new TPSplash(getActivity(), getPlacement());
            splashAd.setAdListener(new SplashAdListener() {
                private String uuid = null;

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + describeAdSource(tpAdInfo));
                    setLoadingState(false, 2);
                    updatePrice(getEcpmInDollars(tpAdInfo));
                    recordShowTime(splashAd);
                    if (listener != null) {
                        listener.onLoaded(context, getName(), getAdName(), getAdType(), null);
                    }
                    if(getCallback() != null) {
                        // TradPlusAdapter.this is needed because `this` here is the anonymous
                        // listener.
                        getCallback().onLoaded(TradPlusAdapter.this);
                    }
                }

                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(tpAdError) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                    setLoadingState(false, 3);
                    if (listener != null) {
                        listener.onLoadFailed(context, getName(), getAdName(), getAdType(), getErrorMessage(tpAdError), null);
                    }
                    if(getCallback() != null) {
                        getCallback().onFailed(getErrorCode(tpAdError));
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    // A fresh id per impression links this impression to later onAdClicked
                    // reports.
                    uuid = generateUuid();
                    Logger.info(StringDecoder.decode(""), "");
                    String adSourceName = getAdSourceName(tpAdInfo);
                    double price = getEcpmInDollars(tpAdInfo);
                    String sceneId = tpAdInfo != null ? tpAdInfo.sceneId : null;
                    // Falls back to this adapter's ad id when the SDK gives no scene id.
                    if (TextUtils.isEmpty(sceneId)) {
                        sceneId = getAdId();
                    }
                    if (listener != null) {
                        Map<String, String> extra = null;
                        if(tpAdInfo != null) {
                            extra = new HashMap<>();
                            extra.put(StringDecoder.decode(""), getUnitId(tpAdInfo));
                        }
                        listener.onImpression(context, getName(), getAdName(), getAdType(), getPlacement(), adSourceName, price, extra, sceneId);
                    }

                    if (getCallback() != null) {
                        // The splash impression passes null to the flow callback, while the
                        // listener still receives the resolved source name.
                        getCallback().onAdImpression(null);
                    }
                    trackRevenue(tpAdInfo, uuid);
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), buildDefaultKey(StringDecoder.decode("")));
                    if (listener != null) {
                        // Splash clicks report no source name, but they do reuse the last
                        // impression's uuid.
                        listener.onClick(context, getName(), getAdName(), getAdType(), getPlacement(), null, null, uuid);
                    }
                    if(getCallback() != null) {
                        getCallback().onAdClick(null);
                    }
                }

                @Override
                public void onAdShowFailed(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + getErrorMessage(tpAdError) + StringDecoder.decode("") + getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getPlacement());
                    if(getCallback() != null) {
                        getCallback().onShowFailed();
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.info(StringDecoder.decode(""), "");
                    if(getCallback() != null) {
                        getCallback().onClosed();
                    }
                }
            });
            if (listener != null) {
                listener.onRequest(context, getName(), getAdName(), getAdType(), null);
            }

            // Custom parameters go to the SDK only when at least one entry was added. The app icon
            // is included only with a resource id above 0, and the floor price only when it is
            // above 0.
            Map<String, Object> cus = new HashMap<>();
            if (config != null && config.isAppIconEnabled()) {
                int appIconRes = AppUtils.getAppIconRes(context);
                if(appIconRes > 0) cus.put(StringDecoder.decode(""), appIconRes);
            }

            if(config != null && config.getFloorPrice() > 0) {
                int priceVal = config.getFloorPrice();
                Logger.info(StringDecoder.decode(""), buildDefaultKey(StringDecoder.decode("") + priceVal));
                cus.put(StringDecoder.decode(""), priceVal);
            }

            if (!cus.isEmpty()) {
                splashAd.setCustomParams(cus);
            }

            Logger.info(StringDecoder.decode(""), "");
            // The splash is loaded without a container; showAppOpen supplies the view group later.
            splashAd.loadAd(null);
        }
    }

    @Override
    public boolean showAppOpen(ViewGroup viewGroup) {
        Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode(""));
        if (splashAd != null && splashAd.isReady()) {
            refreshSdkContext();
            splashAd.showAd(viewGroup);
            clearShowTime(splashAd);
            if (listener != null) {
                listener.onShow(context, getName(), getAdName(), getAdType(), null);
            }
            if(getCallback() != null) {
                getCallback().onAdShow();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null config blocks every element. A null or empty allowed list permits all of them.
     * Otherwise only listed names pass; for example, the list ["a"] allows "a" and rejects "b".
     */
    protected boolean isPlacementAllowed(String placement, AdConfig config) {
        if (config == null) return false;
        List<String> allowedPlacements = config.getAllowedPlacements();
        return allowedPlacements == null || allowedPlacements.isEmpty() || allowedPlacements.contains(placement);
    }

    @Override
    public boolean isRewardedAdReady() {
        boolean ready = rewardAd != null && rewardAd.isReady() && !isRefreshDue(rewardAd);
        if(ready) Logger.info(StringDecoder.decode(""), getAdName() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getName() + StringDecoder.decode("") + ready);
        return ready;
    }
}
