package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * 广告事件与收益数据的回调（AdRevenueTracker 实现），由 ServiceLocator 转发。
 */
public interface ConsentCallback {

    void onAdRevenue(Context context, String event, AdRevenueEvent revenueEvent);

    void onAdTrace(Context context, String event, AdEventData eventData);

    void onAdShowed(Context context, String event, String adFormatCode, String adType, Map<String, String> params);

    void onAdClicked(Context context, String event, String placementId, String secondaryAdId, String adSourceName,
                     Map<String, String> params);

    void onAdResult(Context context, String eventType, String adFormatCode, String refShowEvent, String placementId,
                    String secondaryAdId, Map<String, String> params, String extraStatus);

    void onAdClosed(Context context, String event, String adFormatCode, String adType, Map<String, String> params);

    void onAdFailed(Context context, String event, String adFormatCode, String adType, Map<String, String> params);

    void onAdError(Context context, String eventType, String errorEvent, String errorCode, String errorType,
                   String refShowEvent, Map<String, String> params);

    void onEventRecorded(Context context, String event, EventRecord record);

    void onAdResponse(Context context, String event, NativeAdResponse response);
}
