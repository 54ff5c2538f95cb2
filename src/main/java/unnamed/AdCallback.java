package unnamed;

/**
 * 广告回调。页面以它接收广告位的事件（{@link AdSlotCallback}）；
 * 广告源以它向广告位报告一次加载的结果（见 {@link AdLoadInfo}）。
 */
public class AdCallback implements AdSlotCallback {

    static String text(String s) {
        return s != null ? s : "";
    }

    @Override
    public void onError(String position, String message) {
    }

    public void onFailed(int code) {
    }

    /** 广告已就绪（横幅、原生广告以此通知） */
    public void onTimeout(BaseAdLoader loader) {
    }

    public void onLoaded(Object ad) {
    }

    public void onAdShow() {
    }

    public void onAdImpression(String network) {
    }

    public void onAdClick(String network) {
    }

    public void onClosed() {
    }

    public void onShowFailed() {
    }
}
