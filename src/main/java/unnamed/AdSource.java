package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 广告源：一个广告网络的加载器（BaseAdLoader 的子类），由广告位控制器 AdUnit 驱动。
 * 各网络只实现其支持的格式，其余格式无广告。
 */
public interface AdSource {

    void init(Context context, AdConfig config);

    void setCallbackProvider(ExtractorProvider provider);

    AdConfig getConfig();

    String getName();

    String getAdName();

    String getAdType();

    double getPrice();

    boolean isNativeType();

    boolean isVideoType();

    boolean isFullScreenType();

    boolean isBannerType();

    boolean isAppOpenType();

    /** 插屏广告是否就绪 */
    boolean hasInterstitialAd();

    /** 开屏广告是否就绪 */
    boolean hasAppOpenAd();

    default boolean hasBannerAd() {
        return false;
    }

    default boolean hasNativeAd() {
        return false;
    }

    default boolean isRewardedAdReady() {
        return false;
    }

    default void loadBannerAd(int adFormat) {
    }

    default void showAd(ViewGroup container) {
    }

    default void loadNativeAd(NativeAdConfig config) {
    }

    default void renderNativeAd(ViewGroup container, NativeAdConfig config) {
    }

    default void requestInterstitial() {
    }

    default boolean showInterstitial(String placement) {
        return false;
    }

    /** 加载开屏广告 */
    default void loadAppOpenAd() {
    }

    default boolean showAppOpen(ViewGroup container) {
        return false;
    }
}
