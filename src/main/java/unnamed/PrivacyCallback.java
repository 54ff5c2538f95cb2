package unnamed;

/**
 * 隐私检查：某广告单元、网络与类型的广告是否可展示。
 */
public interface PrivacyCallback {

    boolean isAllowed(String adUnitId, String networkKey, String adType);
}
