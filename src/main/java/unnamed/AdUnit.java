/*
 * Wraps one ad slot: a request config picks one of three ad-network adapters, and the unit drives
 * that adapter through loading, readiness checks and display. Callers call setRequest and
 * setListener, then init to build the adapter. A load is started with onResponse (native or
 * banner), displayInActivity (interstitial) or showInActivity (app open), and the ad is shown
 * later with showInContainer, checkAd or verifyContainer. Each load registers a callback in the
 * results map, keyed by adapter, and getLoadCallback exposes it to the adapter, which is given
 * this unit as its callback provider. The container is held only weakly, so display does nothing
 * once it has been collected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdUnit extends BaseAdManager implements ExtractorProvider {

    private Context context;

    // 请求参数
    private AdConfig request;

    /**
     * The adapter built by createProvider; while it is null, the readiness checks return false and
     * the load methods report an error to the listener.
     */
    private AdSource ad;

    // 广告位容器
    private WeakReference<Activity> activityRef;

    private WeakReference<ViewGroup> containerRef;

    // 媒体回调
    private AdSlotCallback listener;

    /**
     * Last params passed to onResponse; createResult falls back to these when it is called without
     * params, as every native load is.
     */
    private AdRequestParams response;

    // 回调集合
    private Map<AdSource , AdCallback> results = new ConcurrentHashMap<>();

    public AdUnit(Context context) {
        this.context = context;
    }

    /**
     * Prefers rendering the native ad into the container and falls back to showing a banner;
     * nothing happens if there is no adapter, the container was never set or has been collected,
     * or neither kind of ad is loaded.
     */
    private void displayAd(boolean on, AdRequestParams rule) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (ad != null) {
            ViewGroup container = null;
            if (containerRef != null) {
                container = containerRef.get();
            }
            if (ad.hasNativeAd() && container != null) {
                ad.renderNativeAd(container, createResult(ad, rule));
            } else {
                if (ad.hasBannerAd() && container != null) {
                    ad.showAd(container);
                }
            }
        }
    }

    private void validateAdTag(String key) {
        // Only a full-screen adapter with a loaded interstitial is shown; otherwise it returns
        // silently without telling the listener.
        if (ad == null || !ad.isFullScreenType() || !ad.hasInterstitialAd()) {
            return;
        }
        boolean validate = ad.showInterstitial(key);
        Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode("") + validate);
    }

    private void validateAdView(ViewGroup container) {
        // Same gate for app-open ads: an app-open adapter with a loaded app-open ad, or nothing
        // happens.
        if (ad == null || !ad.isAppOpenType() || !ad.hasAppOpenAd()) {
            return;
        }
        boolean validate = ad.showAppOpen(container);
        Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode("") + validate);
    }

    /**
     * 创建广告源
     */
    private void createProvider() {
        AdConfig request = this.request;
        if (request == null) {
            return;
        }
        // The adapter is chosen by comparing the source name against three fixed names, each also
        // gated by AdPolicy.isAllowed; an unknown or disallowed source creates no adapter.
        String sourceKey = request.getSourceName();
        AdSource ad = null;
        if (TextUtils.equals(sourceKey, StringDecoder.decode("")) && AdPolicy.isAllowed(sourceKey)) {
            ad = new MaxAdsAdapter();
        } else if(TextUtils.equals(sourceKey, StringDecoder.decode("")) && AdPolicy.isAllowed(sourceKey)) {
            ad = new InterstitialAdProvider();
        } else if(TextUtils.equals(sourceKey, StringDecoder.decode("")) && AdPolicy.isAllowed(sourceKey)){
            ad = new TradPlusAdapter();
        }
        // Only a newly built adapter replaces the field, so a failed match keeps any adapter left
        // from an earlier init.
        if (ad != null) {
            ad.init(context, request);
            ad.setCallbackProvider(this);
            this.ad = ad;
        }
    }

    /**
     * Finds the banner load timeout from the request's timeout key; with no request, an empty key
     * or a lookup that leaves -1, it falls back to 1000.
     */
    private int getLoadTimeout(AdSource ad) {
        AdConfig request = this.request;
        if (request != null) {
            String timeoutKey = request.getTimeoutKey();
            if (!TextUtils.isEmpty(timeoutKey)) {
                int result = -1;
                try {
                    // invoked on a null reference; on failure the result stays -1
                    result = ((AdTimeouts.Parser) null).getTimeout(timeoutKey);
                } catch (Exception e) {}
                if (result != -1) {
                    return result;
                }
            }
        }
        return 1000;
    }

    private NativeAdConfig createResult(AdSource ad, AdRequestParams result) {
        // Null params mean the response stored by onResponse is used instead.
        if (result == null) {
            result = response;
        }
        NativeAdConfig data = null;
        try {
            if (result != null) {
                data = result.getResult();
            }
            // With no params, or params holding no result, a new config with status 4 is returned
            // so the adapter still receives an object.
            if (data == null) {
                data = new NativeAdConfig();
                data.setStatus(4);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e, e);
        }
        return data;
    }

    /**
     *通知媒体自渲染加载广告
     * 通知媒体load广告
     */
    private void loadAd() {
        AdSource ad = this.ad;
        if (ad != null) {
            // The callback is registered before the load starts, so it is already in results if
            // the adapter looks it up during the load.
            putResult(ad, new AdLoadInfo(ad.getName(), ad.getAdType(), getAdKey(ad), this));
            // Native takes priority over banner; any other ad type only logs, loads nothing and
            // does not notify the listener.
            if(ad.isNativeType()) {
                ad.loadNativeAd(createDefaultResult(ad));
            } else if(ad.isBannerType()){
                ad.loadBannerAd(getLoadTimeout(ad));
            } else {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getName() + StringDecoder.decode("") + ad.getAdName() + StringDecoder.decode("") + ad.getAdType());
            }

        } else {
            // request is non-null here because onResponse, the only caller, returns early without
            // one.
            if(listener != null) {
                listener.onError(request.getKey(), StringDecoder.decode(""));
            }
        }
    }

    private void playAd() {
        AdSource ad = this.ad;
        if (ad != null) {
            putResult(ad, new AdLoadInfo(ad.getName(), ad.getAdType(), getAdKey(ad), this));
            // Only full-screen adapters request an interstitial; it is shown later through
            // checkAd.
            if(ad.isFullScreenType()) {
                ad.requestInterstitial();
            } else {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getName() + StringDecoder.decode("") + ad.getAdName() + StringDecoder.decode("") + ad.getAdType());
            }

        } else {
            // request is non-null here because displayInActivity returns early without one.
            if(listener != null) {
                listener.onError(request.getKey(), StringDecoder.decode(""));
            }
        }
    }

    private void displayFullscreen() {
        AdSource ad = this.ad;
        if (ad != null) {
            putResult(ad, new AdLoadInfo(ad.getName(), ad.getAdType(), getAdKey(ad), this));
            // Only app-open adapters load here; the ad is shown later through verifyContainer.
            if (ad.isAppOpenType()) {
                ad.loadAppOpenAd();
            } else {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getName() + StringDecoder.decode("") + ad.getAdName() + StringDecoder.decode("") + ad.getAdType());
            }
        } else {
            if(listener != null) {
                listener.onError(request.getKey(), StringDecoder.decode(""));
            }
        }
    }

    public void showInContainer(ViewGroup container, AdRequestParams rule) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Held weakly; displayAd skips showing once the view has been collected.
        containerRef = new WeakReference<>(container);
        displayAd(true, rule);
    }

    public void checkAd(String key) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        validateAdTag(key);
    }

    public void verifyContainer(ViewGroup container) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        validateAdView(container);
    }

    @Override
    public synchronized AdCallback getLoadCallback(AdSource source) {
        Map<AdSource, AdCallback> results = this.results;
        return results != null ? results.get(source) : null;
    }

    @Override
    public double getEcpm() {
        // Without an adapter the base class value is returned.
        if (ad != null) {
            return ad.getPrice();
        }
        return super.getEcpm();
    }

    @Override
    public String getAdId() {
        AdConfig request = this.request;
        if (request != null) {
            return request.getAdId();
        }
        return super.getAdId();
    }

    @Override
    public String getSourceName() {
        AdConfig request = this.request;
        if (request != null) {
            return request.getSourceName();
        }
        return super.getSourceName();
    }

    /**
     * 检查广告源是否有广告
     */
    public boolean isReadyToShow() {
        AdSource ad = this.ad;
        if (ad == null) {
            return false;
        }
        // Ready only when a banner is loaded; a loaded native ad alone does not count here, unlike
        // in isShowable.
        if (ad.hasBannerAd()) {
            Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    @Override
    public boolean matches(String adType, String key) {
        // adType is ignored and matching uses the adapter config's key; because TextUtils.equals
        // treats two nulls as equal, a null key matches an adapter whose key is null or whose
        // config lookup failed.
        if (ad != null) {
            return TextUtils.equals(getAdKey(ad), key);
        }
        return false;
    }

    /**
     * 检查广告是否有广告（自渲染）
     */
    public boolean isShowable() {
        AdSource ad = this.ad;
        if (ad == null) {
            return false;
        }
        if (ad.hasNativeAd() || ad.hasBannerAd()) {
            Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    /**
     * 检查广告源是否缓存完成
     */
    public boolean isLoaded() {
        if (ad != null && ad.isFullScreenType() && ad.hasInterstitialAd()) {
            Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public boolean canDisplayBanner() {
        AdSource ad = this.ad;
        if (ad == null) {
            return false;
        }
        // Checks only for a loaded native ad.
        if (ad.hasNativeAd()) {
            Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode(""));
            return true;
        }
        return false;
    }


    /**
     * 检查视频广告是否缓存完成
     * @return true  缓存完成 false 未完成
     */
    public boolean isVideoReady() {
        AdSource ad = this.ad;
        if (ad != null && ad.isVideoType() && ad.isRewardedAdReady()) {
            Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public boolean canDisplayNative() {
        AdSource ad = this.ad;
        if(ad == null) {
            return false;
        }
        // True only for an app-open adapter that has a loaded app-open ad.
        if (ad.isAppOpenType() && ad.hasAppOpenAd()) {
            Logger.debug(StringDecoder.decode(""), ad.getAdName() + StringDecoder.decode("") + ad.getAdType() + StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public void onResponse(AdRequestParams rule) {
        // The params are stored before the request check, so createResult can still use them even
        // when this call reports an error.
        response=rule;
        // Without a request the listener gets an error with a null key and nothing is loaded.
        if(request==null){
            if(listener!=null){
                listener.onError(null, StringDecoder.decode(""));
            }
            return;
        }
        loadAd();
    }

    public void displayInActivity(Activity activity) {
        if(request==null){
            if(listener!=null){
                listener.onError(null, StringDecoder.decode(""));
            }
            return;
        }
        // A null activity leaves any previously stored reference in place.
        if(activity!=null){
            activityRef=new WeakReference<>(activity);
        }
        playAd();
    }

    public void showInActivity(Activity activity) {
        if(request==null){
            if(listener!=null){
                listener.onError(null, StringDecoder.decode(""));
            }
            return;
        }
        if(activity!=null){
            activityRef=new WeakReference<>(activity);
        }
        displayFullscreen();
    }

    public boolean isRequestChanged(AdConfig other) {
        // A missing request on either side counts as unchanged; otherwise only the version strings
        // are compared, so two null versions also count as unchanged.
        if(request==null || other==null){
            return false;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + request.getKey() + StringDecoder.decode("") + request.getVersion() + StringDecoder.decode("") + other.getVersion());
        return !TextUtils.equals(request.getVersion(), other.getVersion());
    }

    public synchronized void putResult(AdSource source, AdCallback callback) {
        if (results != null) {
            results.put(source, callback);
        }
    }

    private NativeAdConfig createDefaultResult(AdSource ad){
        // Native loads always pass null params, so either the stored response or the status-4
        // default is used.
        return createResult(ad, null);
    }

    private String getAdKey(AdSource ad) {
        // Any exception, such as from a null config, gives a null key instead of propagating.
        String identify = null;
        try {
            identify = ad.getConfig().getKey();
        } catch (Exception e) {}
        return identify;
    }

    public void setListener(AdSlotCallback listener) {
        this.listener=listener;
    }

    @Override
    public AdSlotCallback getSlotCallback() {
        return listener;
    }

    /**
     * Must follow setRequest, because createProvider does nothing without a request.
     */
    public void init() {
        createProvider();
    }

    public void setRequest(AdConfig request) {
        // Setting a new request does not rebuild the adapter; init has to be called again for
        // that.
        this.request=request;
    }
}
