/*
 * Deprecated callback pair for transport-stream payload handling: it receives timing and track-id
 * objects on preparation and raw bytes on failure.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

@Deprecated
public interface MediaCallback {

    void onPrepared(TimestampAdjuster source, TrackSink sink, TsPayloadReader.TrackIdGenerator idSource);

    void onFailure(ParsableByteArray data);
}
