package unnamed;

/**
 * 广告位控制器的基类：未配置广告源时的默认值。
 */
public class BaseAdManager {

    public double getEcpm() {
        return 0;
    }

    public String getAdId() {
        return null;
    }

    public String getSourceName() {
        return null;
    }
}
