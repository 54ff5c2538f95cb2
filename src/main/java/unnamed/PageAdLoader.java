package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 页面的横幅与原生广告：加载某广告位，就绪后展示在页面的广告容器中。
 * style 为原生广告的布局样式（1..5，其他值用第一种）。
 */
public class PageAdLoader {

    public interface LoadListener {
        void onAdLoaded();
    }

    public static void load(Context context, ViewGroup container, String position, int style, LoadListener listener) {
        if (context == null || container == null) {
            return;
        }
        AdRequestParams params = new AdRequestParams(new NativeAdConfig(style));
        AdManager manager = AdManager.getInstance(context);
        manager.loadAd(position, params, new AdCallback() {
            @Override
            public void onAdLoaded(String key, String source) {
                manager.showBannerAd(position, params, container);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public static void load(Context context, ViewGroup container, String position, int style) {
        load(context, container, position, style, null);
    }

    public static void load(Context context, ViewGroup container) {
        load(context, container, AdManager.FORMAT_NATIVE, 0, null);
    }
}
