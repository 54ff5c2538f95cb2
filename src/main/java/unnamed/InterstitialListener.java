package unnamed;

/**
 * 插屏广告的回调：展示与关闭（出错时也视为关闭，页面继续）。
 */
public interface InterstitialListener extends AdSlotCallback {

    void onAdDismissed();

    void onAdDisplayed();

    @Override
    default void onAdShown(String position, String source, String adType) {
        onAdDisplayed();
    }

    @Override
    default void onAdClosed(String position, String source) {
        onAdDismissed();
    }

    @Override
    default void onError(String position, String message) {
        onAdDismissed();
    }
}
