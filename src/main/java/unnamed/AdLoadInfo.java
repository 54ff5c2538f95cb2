package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一次加载的回调：把广告源的结果转给广告位的回调（{@link ExtractorProvider#getSlotCallback()}）。
 */
public class AdLoadInfo extends AdCallback {

    private final String name;
    private final String adType;
    private final String key;
    private final ExtractorProvider owner;
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    public AdLoadInfo(String name, String adType, String key, ExtractorProvider owner) {
        this.name = name;
        this.adType = adType;
        this.key = key;
        this.owner = owner;
    }

    private AdSlotCallback source() {
        return owner != null ? owner.getSlotCallback() : null;
    }

    private void loaded() {
        AdSlotCallback source = source();
        if (source != null && !loaded.getAndSet(true)) {
            source.onAdLoaded(text(key), text(name));
        }
    }

    @Override
    public void onTimeout(BaseAdLoader loader) {
        loaded();
    }

    @Override
    public void onLoaded(Object ad) {
        loaded();
    }

    @Override
    public void onFailed(int code) {
        AdSlotCallback source = source();
        if (source != null) {
            source.onError(text(key), String.valueOf(code));
        }
    }

    @Override
    public void onShowFailed() {
        onFailed(-1);
    }

    @Override
    public void onAdShow() {
        AdSlotCallback source = source();
        if (source != null) {
            source.onAdShown(text(key), text(name), text(adType));
        }
    }

    @Override
    public void onAdImpression(String network) {
        AdSlotCallback source = source();
        if (source != null) {
            source.onAdImpression(text(key), text(network));
        }
    }

    @Override
    public void onClosed() {
        AdSlotCallback source = source();
        if (source != null) {
            source.onAdClosed(text(key), text(name));
        }
    }
}
