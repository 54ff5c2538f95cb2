package unnamed;

/**
 * 全屏广告的结果回调：看完（关闭）为成功，出错为失败。
 */
public class PermissionListener extends AdCallback {

    public void onSuccess(String position, String source) {
    }

    public void onFailure(String position, String message) {
    }

    @Override
    public void onAdClosed(String position, String source) {
        onSuccess(position, source);
    }

    @Override
    public void onError(String position, String message) {
        onFailure(position, message);
    }
}
