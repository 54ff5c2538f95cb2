package unnamed;

/**
 * 一次广告位请求的可选参数：原生广告的布局与视图。
 */
public class AdRequestParams {

    private final NativeAdConfig result;

    public AdRequestParams(NativeAdConfig result) {
        this.result = result;
    }

    public NativeAdConfig getResult() {
        return result;
    }
}
