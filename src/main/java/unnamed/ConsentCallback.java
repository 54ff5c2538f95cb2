package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * 广告事件与收益数据的回调（AdRevenueTracker 实现），由 ServiceLocator 转发。
 */
public interface ConsentCallback {

    void onAdRevenue(Context context, String eventName, AdRevenueEvent event);

    void onAdTrace(Context context, String eventName, AdEventData event);

    void onAdShowed(Context context, String eventName, String category, String action, Map<String, String> eventMap);

    void onAdLoadFailed(Context context, String eventName, String category, String action, String eventId,
                        Map<String, String> eventMap);

    void onAdClicked(Context context, String eventName, String category, String action, String eventId,
                     String eventDesc, Map<String, String> eventMap, String opaqueToken);

    void onAdLoaded(Context context, String eventName, String category, String action, Map<String, String> eventMap);

    void onAdRequested(Context context, String eventName, String category, String action, Map<String, String> eventMap);

    void onAdImpression(Context context, String eventName, String category, String action, String productId,
                        String txnId, Map<String, String> customParams);

    void onEventRecorded(Context context, String eventName, EventRecord event);

    void onAdResponse(Context context, String eventName, NativeAdResponse event);
}
