package unnamed;

/**
 * 扫描页全屏广告的回调：已展示，或展示失败。
 */
public class ScanCallback extends AdCallback {

    public void onShow(String position, String source) {
    }

    public void onShowFailure(String position, String message) {
    }

    @Override
    public void onAdShown(String position, String source, String adType) {
        onShow(text(position), text(source));
    }

    @Override
    public void onError(String position, String message) {
        onShowFailure(text(position), text(message));
    }
}
