package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * 广告事件的接收方（ServiceLocator）：广告源把请求、加载、失败、展示、点击、展示收益与收益数据报告给它。
 */
public interface AdEventListener {

    /** 展示收益数据（AdEventData） */
    void onRewardLoaded(Context context, String eventName, AdEventData event);

    /** 加载成功 */
    void onLoaded(Context context, String eventName, String category, String action, Map<String, String> eventMap);

    /** 原生广告收益数据 */
    void onNativeLoaded(Context context, String eventName, NativeAdResponse event);

    /** 展示收益 */
    void onImpression(Context context, String eventName, String category, String action, String productId,
                      String txnId, double revenue, Map<String, String> customParams, String currency);

    /** 点击 */
    void onClick(Context context, String eventName, String category, String action, String eventId,
                 String eventDesc, Map<String, String> eventMap, String opaqueToken);

    /** 展示 */
    void onShow(Context context, String eventName, String category, String action, Map<String, String> eventMap);

    /** 收益数据（AdRevenueEvent） */
    void onInterstitialLoaded(Context context, String eventName, AdRevenueEvent event);

    /** 请求 */
    void onRequest(Context context, String eventName, String category, String action, Map<String, String> eventMap);

    /** 加载失败 */
    void onLoadFailed(Context context, String eventName, String category, String action, String eventId, Map<String, String> eventMap);
}
