package unnamed;

/**
 * 广告源开关：本构建带有其 SDK 的广告源都可用。
 */
public class AdPolicy {

    public static boolean isAllowed(String sourceKey) {
        return true;
    }
}
