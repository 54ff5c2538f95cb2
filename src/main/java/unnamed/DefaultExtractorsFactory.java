/*
 * Factory that returns arrays of extractors: the no-argument method returns ExtractorsCreator's
 * default set, and the Uri-and-map method passes itself, the Uri and the map to
 * ExtractorsCreator.createForUri.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * {@link com.yandex.mobile.ads.impl.vu} implementation that delegates to {@link ExtractorsCreator}.
 */
public final class DefaultExtractorsFactory implements com.yandex.mobile.ads.impl.vu {

    @Override
    public final com.yandex.mobile.ads.impl.ru[] a() {
        return ExtractorsCreator.createDefault();
    }

    @Override
    public com.yandex.mobile.ads.impl.ru[] a(Uri uri, Map map) {
        return ExtractorsCreator.createForUri(this, uri, map);
    }
}
