/*
 * Supplies extractors to ExoPlayer. The plain call returns the array from a static method of the
 * flv package.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class FlvExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return com.google.android.exoplayer2.extractor.flv.a.l1ili1l1il1il1il1i();
    }

    @Override
    public /* synthetic */ Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and response-header overload keeps the ExtractorsFactory default behaviour.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
