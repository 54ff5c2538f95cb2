/*
 * Base loader that holds one ad source's context, config, event listener and callback provider,
 * and tracks a loading flag, a numeric state and a price for it. init must run first: it stores
 * the context and config, takes the listener from ServiceLocator and builds a main-looper Handler
 * whose message 1000 runs handleLoadFailure. setLoadingState(true, n) posts that message after the
 * retry interval and setLoadingState(false, n) cancels it, so a load that never reports back ends
 * in state 4 with failure notifications. Successful loads go through the report*Loaded methods to
 * the event tracker, the listener and the load callback. A static map shared by all instances
 * holds elapsed-realtime stamps per key, which isRefreshDue compares with the configured expiry.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载器的抽象基类。
 *
 * <p>具体实现应扩展此类并仅实现广告特定的逻辑。
 */
public abstract class BaseAdLoader implements AdSource {

    // =========================================================================
    // Static State
    // =========================================================================

    /** 广告的最后显示/加载时间戳。 */
    private static Map<Object, Long> timestamps = new ConcurrentHashMap<>();

    // =========================================================================
    // Protected Fields
    // =========================================================================

    /** Android 上下文。 */
    protected Context context;

    /** 广告配置。 */
    protected AdConfig config;

    /** 广告事件监听器。 */
    protected AdEventListener listener;

    /** 回调提供者。 */
    protected ExtractorProvider callbackProvider;

    /** 超时和重试操作的处理器。 */
    protected Handler handler = null;

    // =========================================================================
    // Private Fields
    // =========================================================================

    /** 当前加载状态。 */
    private boolean loading = false;

    /** 广告请求序列号。 */
    private int sequence = -1;

    /** 当前状态代码。 */
    private int state = 0;

    /** 与广告相关的价格。 */
    private double price;

    /** 加载超时任务。 */
     private Runnable timeoutTask = new Runnable() {
         @Override
          public void run() {
              // Only notifies the load callback; it does not touch the loading flag, the state or
              // the pending message 1000.
              onTimeout();
           }
      };

    // =========================================================================
    // Abstract Methods
    // =========================================================================

    /**
     * @return 与广告关联的名称。
     */
    @Override
    public abstract String getAdName();

    // =========================================================================
    // Lifecycle Methods
    // =========================================================================

    /**
     * 使用运行时数据初始化此加载器。
     *
     * @param context 应用 Context。
     * @param config 广告配置。
     */
    @Override
    public void init(Context context, AdConfig config) {
        // Everything else depends on these fields, so calling other methods before init sees null
        // config and handler and falls back to defaults or skips work.
        this.context = context;
        this.config  = config;
        // The listener is a shared instance, not owned by this loader.
        listener  = ServiceLocator.getInstance();
        // Bound to the main looper, so the load-timeout failure path runs on the main thread no
        // matter which thread started the load.
        handler   = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 1000 is the timeout message posted by setLoadingState; returning true consumes
                // it, and any other message returns false and falls through to the Handler's own
                // handleMessage.
                if (msg != null && msg.what == 1000) {
                    handleLoadFailure();
                    return true;
                }
                return false;
            }
        });

        // The adapter is initialized only when AdIdentity reports itself enabled; otherwise init
        // finishes without it.
        if (AdIdentity.getInstance(this.context).isEnabled()) {
            MaxAdsAdapter.initialize(this.context);
        }
    }

    /** @inheritDoc */
    @Override
    public String getAdType() {
        // Null before init or when init was given a null config.
        return this.config != null ? this.config.getAdType() : null;
    }

    /** @inheritDoc */
    @Override
    public boolean isNativeType() {
        // Each type predicate compares the configured ad type with a decoded constant and is false
        // whenever config is null.
        return this.config != null && TextUtils.equals(StringDecoder.decode(""), this.config.getAdType());
    }

    /** @inheritDoc */
    @Override
    public boolean isVideoType() {
        return this.config != null && TextUtils.equals(StringDecoder.decode(""), this.config.getAdType());
    }

    /** @inheritDoc */
    @Override
    public boolean isFullScreenType() {
        return this.config != null && TextUtils.equals(StringDecoder.decode(""), this.config.getAdType());
    }

    /** @inheritDoc */
    @Override
    public boolean isBannerType() {
        return this.config != null && TextUtils.equals(StringDecoder.decode(""), this.config.getAdType());
    }

    /** @inheritDoc */
    @Override
    public boolean isAppOpenType() {
        return this.config != null && TextUtils.equals(StringDecoder.decode(""), this.config.getAdType());
    }

    /** @inheritDoc */
    @Override
    public void setCallbackProvider(ExtractorProvider provider) {
        this.callbackProvider = provider;
    }

    /** @inheritDoc */
    @Override
    public boolean hasInterstitialAd() {
        // Returns false here; subclasses can override it.
        return false;
    }

    /** @inheritDoc */
    @Override
    public boolean hasAppOpenAd() {
        return false;
    }

    // =========================================================================
    // Pricing
    // =========================================================================

    /** @inheritDoc */
    @Override
    public double getPrice() {
        // Zero until updatePrice runs, and set back to zero each time setLoadingState(true, 1)
        // starts a load.
        return price;
    }

    /** 重置价格为默认值。 */
    protected void resetPrice() {
        price = 0;
    }

    /**
     * 根据提供的出价或配置更新价格。
     */
    protected void updatePrice(double bidPrice) {
        // The floor is read first because it decides both whether to query the experiment store
        // and the fallback value.
        double configPrice = getPriceFloor();
        // The store is queried only when no positive bid came in and a positive floor exists; with
        // a floor of 0 the store is never consulted.
        if (bidPrice <= 0 && configPrice > 0) {
            bidPrice = ExperimentStore.getInstance(context).queryDoubleValue(getPlacement(), getSlotIndex());
        }
        // Worked cases: bid 2.0 gives 2.0; bid 0, floor 1500 and a store value of 0.8 gives 0.8;
        // bid 0, floor 1500 and a store value of 0 gives 1500 / 1000.0 = 1.5; bid 0 and floor 0
        // gives 0.
        this.price = bidPrice > 0 ? bidPrice : configPrice / 1000.0;

        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + getAdName() + StringDecoder.decode("")
                + getAdType() + StringDecoder.decode("")
                + this.price);
    }

    // =========================================================================
    // Ad Configuration Helpers
    // =========================================================================

    /** @return 槽位索引（网络优先级）。 */
    protected int getSlotIndex() {
        // Falls back to 0 when config is null.
        return this.config != null ? this.config.getSlotIndex() : 0;
    }

    /** @return 价格下限。 */
    protected double getPriceFloor() {
        // Falls back to 0 when config is null, which makes updatePrice skip the store lookup.
        return this.config != null ? this.config.getPriceFloor() : 0;
    }

    /** @return 放置标识符。 */
    protected String getPlacement() {
        // Null when config is null; this null is then passed on to the experiment store and into
        // keys built with placement.
        return this.config != null ? this.config.getPlacement() : null;
    }

    /** @return 解析后的广告 ID，或使用回退值。 */
    protected String getAdId() {
        // Passing null skips the explicit-id step, so the result comes from config or the stored
        // value.
        return resolveAdId(null);
    }

    /**
     * 从配置和全局设置解析广告标识符。
     *
     * @param explicitId 要使用的显式 ID（具有最高优先级）。
     * @return 广告标识符字符串。
     */
    protected String resolveAdId(String explicitId) {
        // 优先级 1：显式传入的广告 ID
        if (!TextUtils.isEmpty(explicitId)) {
            // A non-empty explicit id wins outright and is returned without logging.
            return explicitId;
        }

        // 优先级 2：配置中的广告 ID
        String configId = this.config != null ? this.config.getAdId() : null;
        if (TextUtils.isEmpty(configId)) {
            // 优先级 3：已存储的值加上名称，或仅名称
            String globalId = AdIdentity.getInstance(context).getStoredValue();
            // Example: stored value "abc" and getName() "X" give "abcX"; with an empty stored
            // value the result is just "X".
            configId = !TextUtils.isEmpty(globalId) ? (globalId + getName()) : getName();
        }

        // The log line dereferences config directly, so with a null config it throws; the catch
        // keeps logging from changing the returned id.
        try {
            Logger.debug(StringDecoder.decode(""), getAdName() + StringDecoder.decode("")
                     + getAdType() + StringDecoder.decode("")
                     + this.config.getAdUnitId() + StringDecoder.decode("")
                     + configId + StringDecoder.decode(""));
        } catch (Exception ignored) { }

        return configId;
    }

    // =========================================================================
    // Key Generation (Cache / Bidding)
    // =========================================================================

    /**
     * 为缓存/竞价目的生成默认键（不包含放置）。
     */
    protected String buildDefaultKey(String adType) {
        // Same as buildKey with placement left out, so loaders sharing name, ad name and type
        // share this key.
        return buildKey(adType, false);
    }

    /**
     * 为缓存/竞价目的构建键。
     */
    protected String buildKey(String adType, boolean includePlacement) {
        // Name, ad name and type form the base; string concatenation turns any null part into the
        // text "null".
        String base = getName() + StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + getAdType();
        if (includePlacement) {
            // Placement is appended only on request, giving keys that differ per placement.
            base += StringDecoder.decode("") + getPlacement();
        }
        // The requested adType is wrapped together with the base between decoded separators to
        // form the final key.
        return StringDecoder.decode("") + base + StringDecoder.decode("") + adType + StringDecoder.decode("");
    }

    // =========================================================================
    // Callback Management
    // =========================================================================

    /**
     * 获取此提供者的回调。
     */
    protected AdCallback getCallback() {
        // Looked up fresh from the provider on every call with this loader as argument; null until
        // setCallbackProvider has been called.
        return this.callbackProvider != null ? this.callbackProvider.getLoadCallback(this) : null;
    }

    // =========================================================================
    // Identification and Identity
    // =========================================================================

    /** @return 随机生成的 UUID 字符串。 */
    protected String generateUuid() {
        // Returns a new random value on each call.
        return UUID.randomUUID().toString();
    }

    /** @return 应用 Context。 */
    public Context getContext() {
        return this.context;
    }

    // =========================================================================
    // Request Sequencing
    // =========================================================================

    /**
     * 设置此请求的序列号。
     */
    protected void setSequence(int sequenceNum) {
        // Stores the value as given, without checks.
        this.sequence = sequenceNum;
    }

    /** @return 广告配置。 */
    @Override
    public AdConfig getConfig() {
        return this.config;
    }

    // =========================================================================
    // State Management
    // =========================================================================

    /** @return true 如果广告已加载；false 否则。 */
    protected boolean isLoaded() {
        // State 2 counts as loaded; handleLoadFailure sets 4, and the other values come from
        // callers of setLoadingState.
        return state == 2;
    }

    /**
     * 更新加载状态并管理超时。
     */
    protected synchronized void setLoadingState(boolean isLoading, int newState) {
        // Starting a load in state 1 clears the price, so a new cycle does not report the previous
        // cycle's price.
        if (isLoading && newState == 1) {
            resetPrice();
        }
        // Synchronized with isLoading, so readers never see the flag from one call and the state
        // from another.
        this.state   = newState;
        this.loading = isLoading;

        if (isLoading) {
            if (this.handler != null) {
                // Removing first keeps at most one pending timeout, so each call restarts the
                // timer; with the default interval, failure fires 60000 ms after the latest start.
                this.handler.removeMessages(1000);
                this.handler.sendEmptyMessageDelayed(1000, getRetryInterval());
                Logger.debug(StringDecoder.decode(""),
                    getAdName() + StringDecoder.decode("")
                         + getAdType() + StringDecoder.decode("")
                         + this.config.getAdUnitId() + StringDecoder.decode("")
                         + getRetryInterval());
            }
        } else if (this.handler != null) {
            // Leaving the loading state cancels the pending timeout, so a finished load is not
            // later marked as failed.
            this.handler.removeMessages(1000);
            Logger.debug(StringDecoder.decode(""),
                getAdName() + StringDecoder.decode("")
                     + getAdType() + StringDecoder.decode("")
                     + this.config.getAdUnitId() + StringDecoder.decode(""));
        }
    }

    /**
     * @return 如果广告正在加载则为 true；否则为 false。
     */
    protected synchronized boolean isLoading() {
        return loading;
    }

    // =========================================================================
    // Loading and Timeout Handling
    // =========================================================================

    /** 处理加载失败。 */
    protected void handleLoadFailure() {
        // Reached from handler message 1000 on the main thread or directly from subclass code.
        Logger.debug(StringDecoder.decode(""),
            getAdName() + StringDecoder.decode("")
                 + getAdType() + StringDecoder.decode("")
                 + this.config.getAdUnitId() + StringDecoder.decode(""));

        // Clears the loading flag and, through setLoadingState, removes any still-pending message
        // 1000.
        setLoadingState(false, 4);

        // For the four ad types matched here the load callback receives onFailed(5); any other
        // type skips the callback and only reaches the listener.
        if (TextUtils.equals(getAdType(), StringDecoder.decode(""))
        ||  TextUtils.equals(getAdType(), StringDecoder.decode(""))) {
            if (getCallback() != null) {
                getCallback().onFailed(5);
            }
        } else if (TextUtils.equals(getAdType(), StringDecoder.decode(""))
                || TextUtils.equals(getAdType(), StringDecoder.decode(""))) {
            if (getCallback() != null) {
                getCallback().onFailed(5);
            }
        }

        // The listener is told about the failure for every ad type, with a null last argument.
        if (this.listener != null) {
            this.listener.onLoadFailed(context, getName(), getAdName(), getAdType(),
                    StringDecoder.decode(""), null);
        }
    }

    /** @return 延迟时间（毫秒）。 */
    private long getDelay(boolean useMinimal) {
        // Returns 0 for either argument, so runDelayed runs its task immediately.
        return 0;
    }

    /** @return 广告是否被禁用。 */
    private boolean isAdDisabled() {
        // Disabled when the ad name matches one decoded name and the type is one of three decoded
        // types, or when the name matches a second decoded name with any type.
        if (TextUtils.equals(StringDecoder.decode(""), getAdName())
                && (TextUtils.equals(StringDecoder.decode(""), getAdType())
                    || TextUtils.equals(StringDecoder.decode(""), getAdType())
                    || TextUtils.equals(StringDecoder.decode(""), getAdType()))) {
            return true;
        }
        return TextUtils.equals(StringDecoder.decode(""), getAdName());
    }

    /** @return 配置中的过期时间（毫秒）。 */
    private long getExpireTime() {
        // A null config or a non-positive value falls back to 30 * 60 * 1000 = 1800000 ms.
        long expireMillis = this.config != null ? this.config.getExpireMillis() : 0;
        if (expireMillis <= 0) {
            expireMillis = 30 * 60 * 1000L;
        }
        return expireMillis;
    }

    /**
     * @return 配置中的重试间隔（毫秒）。
     */
    private long getRetryInterval() {
        // A null config or a non-positive value falls back to 60000 ms, the delay used for the
        // load-timeout message.
        long retryMillis = this.config != null ? this.config.getRetryMillis() : 0;
        if (retryMillis <= 0) {
            retryMillis = 60000L;
        }
        return retryMillis;
    }

    /** 当加载超时时调用。 */
    private void onTimeout() {
        // The callback is fetched twice, so each call goes back to the provider.
        if (getCallback() != null) {
            getCallback().onTimeout(this);
        }
    }

    // =========================================================================
    // Privacy and Compliance Checks
    // =========================================================================

    /**
     * @return 如果可以显示广告则为 true；否则为 false。
     */
    protected boolean isEligibleForShow() {
        // Without a privacy callback from AdManager nothing is eligible to show.
        PrivacyCallback checker = AdManager.getInstance(context).getPrivacyCallback();
        if (checker == null) {
            return false;
        }

        // Missing config fields are passed to the checker as nulls rather than stopping the check.
        String code = config != null ? config.getAdUnitId() : null;
        String adProvider = config != null ? config.getNetworkKey() : null;
        String placementType = config != null ? config.getAdType() : null;

        return checker.isAllowed(code, adProvider, placementType);
    }

    // =========================================================================
    // Event Reporting
    // =========================================================================

    /**
     * 报告原生广告加载成功。
     */
    protected void reportNativeLoaded(String adType, NativeAdResponse adData, String extraId) {
        // The id is stamped before tracking, so the tracker, listener and callback all see the
        // same id.
        if (adData != null) {
            adData.setAdId(extraId);
        }
        EventTracker.getInstance(this.context).track(adData);

        try {
            // Wrapped in a try block because adData may be null or toJson may throw; logging
            // problems never stop the listener and callback below.
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adData.toJson().toString(2));
        } catch (Exception ignored) { }

        // Listener first, then the load callback; both receive the same data object, which may be
        // null.
        if (this.listener != null) {
            this.listener.onNativeLoaded(this.context, adType, adData);
        }

        if (getCallback() != null) {
            getCallback().onLoaded(adData);
        }
    }

    /**
     * 报告插页广告加载成功。
     */
    protected void reportInterstitialLoaded(String adType, AdRevenueEvent adData, String extraId) {
        // Same sequence as reportNativeLoaded: set id, track, log, listener, callback.
        if (adData != null) {
            adData.setAdId(extraId);
        }
        EventTracker.getInstance(this.context).track(adData);

        try {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adData.toJson().toString(2));
        } catch (Exception ignored) { }

        if (this.listener != null) {
            this.listener.onInterstitialLoaded(this.context, adType, adData);
        }

        if (getCallback() != null) {
            getCallback().onLoaded(adData);
        }
    }

    /**
     * 报告奖励广告加载成功。
     */
    protected void reportRewardLoaded(String adType, AdEventData adData, String extraId) {
        // Same sequence as the other report methods, but the listener gets onRewardLoaded.
        if (adData != null) {
            adData.setAdId(extraId);
        }
        EventTracker.getInstance(this.context).track(adData);

        try {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adData.toJson().toString(2));
        } catch (Exception ignored) { }

        if (this.listener != null) {
            this.listener.onRewardLoaded(this.context, adType, adData);
        }

        if (getCallback() != null) {
            getCallback().onLoaded(adData);
        }
    }

    // =========================================================================
    // View Management
    // =========================================================================

    /**
     * 用新的广告视图替换容器中的广告视图，
     * 保持填充、布局参数和子级索引。
     */
    protected void replaceView(View oldView, View newView) {
        // Logged before the null check, so it runs even when nothing is replaced.
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (oldView == null || newView == null) {
            return;
        }

        // Start and end padding keep the old view's layout-direction-relative spacing on the new
        // view.
        newView.setPadding(
            oldView.getPaddingStart(),
            oldView.getPaddingTop(),
            oldView.getPaddingEnd(),
            oldView.getPaddingBottom());
        // Copying the id lets lookups by that id find the new view.
        newView.setId(oldView.getId());

        ViewGroup.LayoutParams params = oldView.getLayoutParams();
        // A view without layout params gets wrap-content in both directions.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A detached old view gets no replacement; only the padding and id are copied onto the new
        // view.
        ViewGroup group = (ViewGroup) oldView.getParent();
        if (group != null) {
            // The index is read before removal so the new view takes the same position among its
            // siblings; newView must not already have a parent, or addView throws.
            int childIndex = group.indexOfChild(oldView);
            group.removeView(oldView);
            group.addView(newView, childIndex, params);
        }
    }

    // =========================================================================
    // Miscellaneous Helpers
    // =========================================================================

    /**
     * 检查广告是否可以加载。
     */
    protected boolean isConfigValid() {
        // A missing config or an empty placement both log an error and block loading.
        if (config == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        if (TextUtils.isEmpty(config.getPlacement())) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    // =========================================================================
    // Timing
    // =========================================================================

    /** 安排超时任务。 */
    protected void scheduleTimeout(boolean useMinimal) {
        // Because getDelay returns 0, the timeout task runs synchronously on the caller's thread.
        runDelayed(timeoutTask, useMinimal);
    }

    /**
     * 根据配置的延迟运行任务。
     */
    private void runDelayed(Runnable task, boolean useMinimal) {
        // The flag is passed through to getDelay, which decides between immediate and posted
        // execution.
        long delayMillis = getDelay(useMinimal);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + delayMillis);

        if (delayMillis <= 0) {
            if (task != null) {
                task.run();
            }
        } else if (this.handler != null) {
            // Removing first keeps at most one pending copy of the task on the handler.
            this.handler.removeCallbacks(task);
            this.handler.postDelayed(task, delayMillis);
        }
    }

    // =========================================================================
    // Refresh and Caching Logic
    // =========================================================================

    /**
     * 记录广告的显示时间。
     */
    protected void recordShowTime(Object adKey) {
        try {
            // Elapsed realtime counts from boot and is not affected by wall-clock changes; a null
            // key makes ConcurrentHashMap throw, which is swallowed, so nothing is recorded.
            timestamps.put(adKey, SystemClock.elapsedRealtime());
        } catch (Exception ignored) { }
    }

    /**
     * 清除广告的显示时间。
     */
    protected void clearShowTime(Object adKey) {
        try {
            // A null key throws in ConcurrentHashMap and is swallowed here as well.
            timestamps.remove(adKey);
        } catch (Exception | Error ignored) { }
    }

    /**
     * 根据配置的过期时间检查广告是否应该刷新。
     *
     * @return true 如果广告应该刷新；false 否则。
     */
    protected boolean isRefreshDue(Object adKey) {
        // Disabled ads are never reported as due, whatever their timestamps say.
        if (isAdDisabled()) {
            Logger.debug(StringDecoder.decode(""), buildDefaultKey(StringDecoder.decode("")));
            return false;
        }

        try {
            Long lastLoadTime = timestamps.get(adKey);
            // A key with no recorded time reads as 0 and is treated as due.
            long loadedAt = lastLoadTime != null ? lastLoadTime : 0;
            if (loadedAt <= 0) {
                return true;
            }

            long currentTime = SystemClock.elapsedRealtime();
            // Example: recorded at 1000000, now 2900000, difference 1900000 > 1800000 with the
            // default expiry, so the refresh is due.
            return (currentTime - loadedAt) > getExpireTime();

        } catch (Exception e) {
            // Any lookup failure, such as a null key, is logged and treated as due.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e);
            return true;
        }
    }
}
