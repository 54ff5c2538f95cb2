package unnamed;

/**
 * 广告位回调：一个广告位的加载、展示、关闭与出错。参数为广告位标识与广告源名称。
 */
public interface AdSlotCallback {

    void onError(String position, String message);

    default void onAdLoaded(String position, String source) {
    }

    default void onAdShown(String position, String source, String adType) {
    }

    default void onAdImpression(String position, String source) {
    }

    default void onAdClosed(String position, String source) {
    }
}
