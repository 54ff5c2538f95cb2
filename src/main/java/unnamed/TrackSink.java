/*
 * Declares a receiver of extracted media: track returns an output for an id and type, endTracks
 * marks that no more tracks come, and seekMap hands over seeking data; EMPTY_OUTPUT is a shared
 * instance whose three methods each throw UnsupportedOperationException.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

@Deprecated
public interface TrackSink {

  TrackOutput track(int id, int type);

  void endTracks();

  void seekMap(SeekMap seekMap);

  /** Output that rejects every call. */
  TrackSink EMPTY_OUTPUT =
      new TrackSink() {
        @Override
        public TrackOutput track(int id, int type) {
          throw new UnsupportedOperationException();
        }

        @Override
        public void endTracks() {
          throw new UnsupportedOperationException();
        }

        @Override
        public void seekMap(SeekMap seekMap) {
          throw new UnsupportedOperationException();
        }
      };
}
