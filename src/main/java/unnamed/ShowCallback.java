package unnamed;

/**
 * 全屏广告展示结束（关闭或出错）的回调。
 */
public class ShowCallback extends AdCallback {

    public void onFinished(String key, String position) {
    }

    @Override
    public void onAdClosed(String position, String source) {
        onFinished(text(position), text(source));
    }

    @Override
    public void onError(String position, String message) {
        onFinished(text(position), text(message));
    }
}
