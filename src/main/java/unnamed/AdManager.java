/*
 * Keeps one process-wide manager that maps ad keys to AdUnit objects, builds units on demand from
 * a passed or remote AdConfig, and routes load, show, banner and readiness calls to them. Almost
 * every call goes through getAdUnit, which checks initialization, turns the caller's position into
 * a key with AdKeyResolver, and either returns the cached unit or, when create is true, builds or
 * rebuilds it. init must run first: before it, getAdUnit and getLocalValue throw in a debuggable
 * app and only log a warning otherwise. The last Activity given to getInstance is held weakly and
 * used for showing when a caller passes no Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位管理类（单例）
 */
public class AdManager {

  public static final String FORMAT_REWARDED = StringCodec.decode("");
  public static final String FORMAT_INTERSTITIAL = StringCodec.decode("");
  public static final String FORMAT_BANNER = StringCodec.decode("");
  public static final String FORMAT_NATIVE = StringCodec.decode("");
  public static final String FORMAT_APP_OPEN = StringCodec.decode("");
  public static final String FORMAT_SPLASH = StringCodec.decode("");
  public static final String FORMAT_MREC = StringCodec.decode("");
  public static final String FORMAT_CUSTOM = StringCodec.decode("");
  public static final String FORMAT_OTHER = StringCodec.decode("");
  /**
   * Volatile so the unlocked null check in getInstance sees an instance fully built inside
   * initInstance.
   */
  private static volatile AdManager instance;
  private PrivacyCallback privacyCallback;
  private ConsentCallback consentCallback;
  /**
   * Keyed by the key AdKeyResolver returns, not by the caller's position string; entries are added
   * only by getAdUnit.
   */
  private Map<String, AdUnit> adUnits = new HashMap<>();
  /**
   * Set only at the end of init and read by checkInitialized; it is never reset.
   */
  private AtomicBoolean initialized = new AtomicBoolean(false);
  private Context appContext;
  /**
   * Weak so the manager does not keep a closed Activity alive; each getInstance call with an
   * Activity replaces it.
   */
  private WeakReference<Activity> activityRef;

  private AdManager(Context context) {
    // Only the application context is kept, so the singleton never holds an Activity strongly.
    this.appContext = context.getApplicationContext();
  }

  private static void initInstance(Context context) {
    // The second null check under the class lock means concurrent first calls still build a single
    // instance.
    synchronized (AdManager.class) {
      if (instance == null) {
        instance = new AdManager(context);
      }
    }
  }

  /**
   * Returns null when neither the caller nor the remote source supplies a config; getAdUnit then
   * stores nothing.
   */
  private AdUnit createAdUnit(String adKey, AdConfig config) {
    AdConfigStore source = AdIdentity.getInstance(appContext).getRemoteSource();
    //存在远程配置且未传入配置时，使用远程配置
    boolean request = true;
    // A config passed in always wins; the remote source is asked only when the caller's config is
    // null.
    if (source != null && config == null) {
      config = source.getConfig(adKey);
      // The request flag is only logged; it does not change how the unit is built.
      request = false;
    }
    Logger.d(StringCodec.decode(""),
        StringCodec.decode("") + adKey + StringCodec.decode("") + config);
    AdUnit unit = config != null ? new AdUnit(appContext) : null;
    if (unit != null) {
      // The unit gets its config before init is called on it.
      unit.setRequest(config);
      unit.init();
    }
    Logger.d(StringCodec.decode(""),
        StringCodec.decode("") + adKey + StringCodec.decode("") + request);
    return unit;
  }

  /**
   * 获取单例
   *
   * @param context 上下文对象
   * @return Manager 单例
   */
  public static AdManager getInstance(Context context) {
    // The context of the first call fixes the application context; later contexts are used only
    // for Activity tracking.
    if (instance == null) {
      initInstance(context);
    }
    // Any call with an Activity, even after init, makes it the fallback for the show methods.
    if (instance != null && context instanceof Activity) {
      //记录当前所属 Activity
      instance.trackActivity((Activity) context);
    }
    return instance;
  }

  /**
   * Scans cached units for the highest eCPM among those ready for the format. With A ready at 2.0,
   * B at 3.5 but not ready, and C ready at 1.0, B keeps -1 and A is returned. Because the start is
   * -1 and the test is strict, a unit reporting -1 never wins, and on a tie the entry met first in
   * HashMap order, which is unspecified, is kept.
   */
  private String pickBestAdKey(String format, List<String> preferList, List<String> filterList) {
    double ecpm = -1;
    String key = null;
    String position = null;
    if (adUnits != null && !adUnits.isEmpty()) {
      for (Map.Entry<String, AdUnit> entry : adUnits.entrySet()) {
        String k = entry.getKey();
        // Each map key is passed back through getCachedAdUnit, so resolveKey and the
        // initialization check run once per entry.
        AdUnit unit = getCachedAdUnit(k);
        // Entries with an empty key, no unit, or excluded by the prefer or filter list are
        // skipped.
        if (TextUtils.isEmpty(k) || unit == null || !isAllowed(k, preferList, filterList)) {
          continue;
        }
        double tmp = -1;
        String tmpPosition = format;
        // Each named format consults one readiness method; a unit that is not ready keeps -1 and
        // cannot be chosen.
        if (TextUtils.equals(format, FORMAT_REWARDED)) {
          if (unit.canDisplayNative()) {
            tmp = unit.getEcpm();
          }
        } else if (TextUtils.equals(format, FORMAT_BANNER)) {
          if (unit.isLoaded()) {
            tmp = unit.getEcpm();
          }
        } else if (TextUtils.equals(format, FORMAT_APP_OPEN)) {
          if (unit.isVideoReady()) {
            tmp = unit.getEcpm();
          }
        } else if (TextUtils.equals(format, FORMAT_NATIVE)) {
          if (unit.canDisplayBanner()) {
            tmp = unit.getEcpm();
          }
        } else if (TextUtils.equals(format, FORMAT_INTERSTITIAL)) {
          if (unit.isReadyToShow()) {
            tmp = unit.getEcpm();
          }
        } else {
          // Any other format accepts a unit ready in any of the five ways, and records the unit's
          // ad id as the position for the log.
          if (unit.isReadyToShow() || unit.canDisplayBanner() || unit.isLoaded()
              || unit.isVideoReady() || unit.canDisplayNative()) {
            tmp = unit.getEcpm();
            tmpPosition = unit.getAdId();
          }
        }
        if (tmp > ecpm) {
          ecpm = tmp;
          key = k;
          position = tmpPosition;
        }
      }
    }
    Logger.d(StringCodec.decode(""),
        StringCodec.decode("") + key + StringCodec.decode("") + position
            + StringCodec.decode("") + ecpm);
    return key;
  }

  /**
   * With create false this is a lookup only and may return null. With create true it reads the
   * local config and rebuilds the unit when none exists or the unit reports a changed request. If
   * that rebuild yields null, null is returned while the older unit stays in the map.
   */
  private AdUnit getAdUnit(String position, boolean create) {
    //检查是否已初始化
    checkInitialized();

    Logger.d(StringCodec.decode(""), StringCodec.decode("") + create);
    String key = AdKeyResolver.getInstance(appContext).resolveKey(position, create);
    boolean copy = !TextUtils.equals(key, key);
    if (copy && adUnits.containsKey(key) && !adUnits.containsKey(key)) {
      adUnits.put(key, adUnits.get(key));
    }
    AdUnit unit = adUnits.get(key);
    if (!create) {
      return unit;
    }
    // May be null; createAdUnit then falls back to the remote source.
    AdConfig request = AdIdentity.getInstance(appContext).getLocalConfig(key);
    if (unit == null || unit.isRequestChanged(request)) {
      unit = createAdUnit(key, request);
      if (unit != null) {
        adUnits.put(key, unit);
        if (copy && !adUnits.containsKey(key)) {
          adUnits.put(key, unit);
        }
      }
    }
    return unit;
  }

  /**
   * Returns at once after init; otherwise it throws in a debuggable app and only logs a warning in
   * others, so the caller goes on without initialized components.
   */
  private void checkInitialized() {
    if (initialized != null && initialized.get()) {
      return;
    }
    boolean debug = false;
    // If the application info cannot be read, the app is treated as not debuggable.
    try {
      int flags = appContext.getApplicationInfo().flags;
      if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
        debug = true;
      }
    } catch (Exception ignored) {
    }
    if (debug) {
      throw new IllegalStateException(StringCodec.decode(""));
    } else {
      Logger.w(StringCodec.decode(""),
          StringCodec.decode(""));
    }
  }

  /**
   * A non-empty preferList decides alone and filterList is then ignored: with prefer [a] and
   * filter [a], a is allowed. With both null or empty every key is allowed.
   */
  private boolean isAllowed(String k, List<String> preferList, List<String> filterList) {
    if (preferList != null && !preferList.isEmpty()
        || filterList != null && !filterList.isEmpty()) {
      if (preferList != null && !preferList.isEmpty()) {
        //提供非空 preferList 时，只允许指定标识广告位
        return preferList.contains(k);
      } else {
        //提供非空 filterList 时，过滤掉集合中的广告位
        return filterList == null || filterList.isEmpty() || !filterList.contains(k);
      }
    } else {
      //filterList 和 preferList 都指定为空，则全部广告位生效
      return true;
    }
  }

  /**
   * 使用 SharedPreferences 保存两项信息
   *
   * @param key   第一项的值
   * @param value 第二项的值
   */
  public void savePreference(String key, String value) {
    // Both strings go to the default preferences; apply writes in the background and any exception
    // is dropped.
    try {
      PreferenceManager.getDefaultSharedPreferences(appContext).edit()
          .putString(StringCodec.decode(""), key)
          .putString(StringCodec.decode(""), value).apply();
    } catch (Exception ignored) {
    }
  }

  /**
   * 设置广告位回调监听
   *
   * @param position   广告位标识
   * @param callback   广告位回调监听
   */
  public void setAdCallback(String position, AdSlotCallback callback) {
    // No unit is created here, so if none exists yet the callback is silently dropped.
    AdUnit unit = getAdUnit(position, false);
    if (unit != null) {
      unit.setListener(callback);
    }
  }

  /**
   * 直接展示横幅广告
   *
   * @param position  广告位标识
   * @param container 横幅展示容器
   */
  public void showBannerAd(String position, AdRequestParams params, final ViewGroup container) {
    // Only a unit that already exists, for example one built by loadAd, can show the banner;
    // otherwise nothing happens.
    AdUnit unit = getCachedAdUnit(position);
    if (unit != null) {
      unit.showInContainer(container, params);
    }
  }

  /**
   * 将附加字符串传给指定广告位
   *
   * @param position 广告位标识
   */
  public void setAdExtra(String position, String value) {
    AdUnit unit = getCachedAdUnit(position);
    if (unit != null) {
      unit.checkAd(value);
    }
  }

  /**
   * 直接销毁横幅广告
   *
   * @param position 广告位标识
   */
  public void destroyBannerAd(String position, ViewGroup container) {
    AdUnit unit = getCachedAdUnit(position);
    if (unit != null) {
      unit.verifyContainer(container);
    }
  }

  /**
   * 返回指定广告位的来源名称
   *
   * @param position 广告位名称标识
   * @return 来源名称，广告位不存在时为 null
   */
  public String getSourceName(String position) {
    // Uses create true, so asking for the source name can build or rebuild the unit.
    AdUnit unit = getAdUnit(position, true);
    return unit != null ? unit.getSourceName() : null;
  }

  /**
   * 获取当前 SDK 的版本码
   *
   * @return 当前 SDK 版本码
   */
  public String getSdkVersion() {
    return StringCodec.decode("");
  }

  /**
   * @param key 广告位唯一标识 key
   * @return 本地保存的对应值
   */
  public String getLocalValue(String key) {
    //检查是否已初始化
    checkInitialized();
    return AdIdentity.getInstance(appContext).getLocalValue(key);
  }

  /**
   * 初始化各组件，并标记为已初始化
   */
  public void init() {
    // Components start in this fixed order, and the flag is set last, so calls made during init
    // still count as uninitialized. Calling init again reruns every step.
    Logger.d(StringCodec.decode(""), StringCodec.decode("") + getSdkVersion());
    AdInitializer.getInstance(appContext).initialize();
    AdTracker.getInstance(appContext).start();
    AdIdentity.getInstance(appContext).init();
    ServiceLocator.getInstance().refreshConfig(appContext);
    AdKeyResolver.getInstance(appContext).release();
    initialized.set(true);
  }

  /**
   * 当前广告位是否可展示
   *
   * @param position 广告位
   * @return 是否可展示
   */
  public boolean isReady(String position) {
    AdUnit unit = getCachedAdUnit(position);
    return unit != null && unit.isShowable();
  }

  /**
   * 当前位置横幅广告是否可展示
   *
   * @param position 广告位标识
   * @return 横幅广告是否可展示
   */
  public boolean canShow(String position) {
    AdUnit unit = getCachedAdUnit(position);
    return unit != null && unit.canDisplayBanner();
  }

  /**
   * 当前位置原生广告是否可展示
   *
   * @param position 广告位标识
   * @return 原生广告是否可展示
   */
  public boolean isLoaded(String position) {
    AdUnit unit = getCachedAdUnit(position);
    return unit != null && unit.canDisplayNative();
  }

  /**
   * 请求加载指定广告位
   *
   * @param position 广告位标识
   * @param params   {@link AdRequestParams} 加载可选参数
   * @param callback 广告回调
   */
  public void loadAd(String position, AdRequestParams params, AdSlotCallback callback) {
    // Builds or rebuilds the unit, attaches the callback, then asks it to load; without a config
    // the callback gets onError with a null second argument.
    AdUnit unit = getAdUnit(position, true);
    if (unit != null) {
      unit.setListener(callback);
      unit.onResponse(params);
    } else if (callback != null) {
      callback.onError(position, null);
    }
  }

  /**
   * 展示指定广告位，未传入 Activity 时使用最近记录的 Activity
   *
   * @param context  {@link Activity}
   * @param position 广告位标识
   * @param callback 结果回调
   */
  public void showAdFromCurrentActivity(Activity context, String position,
      AdSlotCallback callback) {
    AdUnit unit = getAdUnit(position, true);
    if (unit != null) {
      unit.setListener(callback);
      // The tracked Activity replaces only a null argument, and only while it is alive and not
      // finishing; otherwise null reaches the unit.
      if (context == null && activityRef != null && activityRef.get() != null
          && !activityRef.get().isFinishing()) {
        context = activityRef.get();
      }
      // Uses displayInActivity, while showAdFromActivity below uses showInActivity; the wrapper
      // methods pick one or the other.
      unit.displayInActivity(context);
    } else if (callback != null) {
      callback.onError(position, null);
    }
  }

  /**
   * 展示指定广告位，未传入 Activity 时使用最近记录的 Activity
   *
   * @param context  {@link Activity}
   * @param position 广告位标识
   * @param callback 结果回调
   */
  public void showAdFromActivity(Activity context, String position, AdSlotCallback callback) {
    AdUnit unit = getAdUnit(position, true);
    if (unit != null) {
      unit.setListener(callback);
      if (context == null && activityRef != null && activityRef.get() != null
          && !activityRef.get().isFinishing()) {
        context = activityRef.get();
      }
      unit.showInActivity(context);
    } else if (callback != null) {
      callback.onError(position, null);
    }
  }

  /**
   * 记录上下文 {@link Activity}
   *
   * @param context 上下文对象
   */
  private void trackActivity(Activity context) {
    if (context != null) {
      activityRef = new WeakReference<>(context);
    }
  }

  /**
   * 当前位置插屏广告是否可展示
   *
   * @param position 广告位标识
   * @return 插屏广告是否可展示
   */
  public boolean isInterstitialReady(String position) {
    AdUnit unit = getCachedAdUnit(position);
    return unit != null && unit.isLoaded();
  }

  /**
   * 预加载插屏广告（使用插屏广告位），保留广告位当前的回调：展示中的广告仍等它的关闭
   */
  public static void preloadInterstitial(Activity activity) {
    // Passing the unit's own current callback back means setListener leaves the existing listener
    // in place. When no unit exists yet, the call runs with a null callback and may create one.
    AdManager manager = getInstance(activity);
    AdUnit unit = manager.getCachedAdUnit(FORMAT_INTERSTITIAL);
    manager.showAdFromCurrentActivity(activity, FORMAT_INTERSTITIAL, unit != null ? unit.getSlotCallback() : null);
  }

  /**
   * 插屏广告位是否可展示
   */
  public static boolean isInterstitialReady(Activity activity) {
    return getInstance(activity).isInterstitialReady(FORMAT_INTERSTITIAL);
  }

  /**
   * 展示插屏广告位
   */
  public static void showInterstitial(Activity activity, InterstitialListener listener) {
    AdManager manager = getInstance(activity);
    // Neither call creates a unit, so nothing happens when the interstitial unit has not been
    // built by an earlier load or preload.
    manager.setAdCallback(FORMAT_INTERSTITIAL, listener);
    manager.setAdExtra(FORMAT_INTERSTITIAL, null);
  }

  /**
   * Lookup without creation; it still runs the initialization check.
   */
  private AdUnit getCachedAdUnit(String position) {
    return getAdUnit(position, false);
  }

  /**
   * 尝试展示指定广告位
   *
   * @param position 广告位标识
   * @param callback 回调
   */
  public void showAd(String position, AdSlotCallback callback) {
    //未传入 Activity，尝试使用最近记录的 Activity
    showAdFromActivity(null, position, callback);
  }

  /**
   * 设置隐私回调
   *
   * @param privacy 隐私回调
   */
  public void setPrivacyCallback(PrivacyCallback privacy) {
    privacyCallback = privacy;
  }

  /**
   * 设置广告事件回调
   *
   * @param consent 广告事件回调
   */
  public void setConsentCallback(ConsentCallback consent) {
    consentCallback = consent;
  }

  /**
   * 直接展示横幅广告
   *
   * @param position  横幅广告位
   * @param container 横幅展示容器
   */
  public void showBanner(String position, final ViewGroup container) {
    showBannerAd(position, null, container);
  }

  /**
   * 直接销毁横幅广告
   *
   * @param position 横幅广告位
   */
  public void destroyBanner(String position) {
    // Passes a null container to verifyContainer.
    destroyBannerAd(position, null);
  }

  /**
   * 返回可展示且得分最高的广告位 key
   *
   * @param key 广告类型
   * @return 广告位 key，没有可用广告位时为 null
   */
  public String getAdKey(String key) {
    return findAdKey(key, null, null);
  }

  /**
   * 返回可展示且得分最高的广告位 key
   *
   * @param key          广告类型
   * @param allowedAdKey 仅在这些广告位中选择
   * @param rejectAdKey  排除广告位
   * @return 广告位 key，没有可用广告位或出错时为 null
   */
  public String findAdKey(String key, List<String> allowedAdKey, List<String> rejectAdKey) {
    // Any exception, including the debug-build IllegalStateException from checkInitialized, turns
    // into a null result.
    try {
      return pickBestAdKey(key, allowedAdKey, rejectAdKey);
    } catch (Exception ignored) {
    }
    return null;
  }

  public PrivacyCallback getPrivacyCallback() {
    return privacyCallback;
  }

  public ConsentCallback getConsentCallback() {
    return consentCallback;
  }

  /**
   * 展示指定广告位，未传入 Activity 时使用最近记录的 Activity
   *
   * @param context  {@link Activity}
   * @param position 广告位标识
   */
  public void showAdWithoutCallback(Activity context, String position) {
    showAdFromCurrentActivity(context, position, null);
  }

  /**
   * 使用最近记录的 Activity 展示指定广告位
   *
   * @param position 广告位标识
   */
  public void showDefaultAd(String position) {
    // Goes through showAdWithoutCallback to showAdFromCurrentActivity with no Activity and no
    // callback.
    showAdWithoutCallback(null, position);
  }

  /**
   * 使用最近记录的 Activity 展示指定广告位
   *
   * @param position 广告位标识
   * @param callback 结果回调
   */
  public void showAdWithCallback(String position, AdSlotCallback callback) {
    showAdFromCurrentActivity(null, position, callback);
  }

  /**
   * 展示指定广告位，未传入 Activity 时使用最近记录的 Activity
   *
   * @param context  {@link Activity}
   * @param position 广告位标识
   */
  public void showAdOnActivity(Activity context, String position) {
    showAdFromActivity(context, position, null);
  }

  /**
   * 使用最近记录的 Activity 展示指定广告位
   *
   * @param position 广告位标识
   */
  public void showAdDefault(String position) {
    // Goes through showAdOnActivity to showAdFromActivity with no Activity and no callback.
    showAdOnActivity(null, position);
  }

}
