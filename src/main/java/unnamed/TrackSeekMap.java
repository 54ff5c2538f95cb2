/*
 * Implements SeekMap for FLAC streams from the stream's seek table. A target time becomes a sample
 * number, the last seek point at or before it is found by binary search, and that point's sample
 * number and byte offset become a time in microseconds and a position shifted by offsetUs.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

@Deprecated
public final class TrackSeekMap implements SeekMap {

  private final FlacStreamMetadata trackData;
  private final long offsetUs;

  public TrackSeekMap(FlacStreamMetadata trackData, long offsetUs) {
    this.trackData = trackData;
    this.offsetUs = offsetUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return trackData.getDurationUs();
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Throws when the metadata has no seek table, so getSeekPoints only works for streams that
    // carry one.
    Assertions.checkNotNull(trackData.seekTable);
    FlacStreamMetadata track = trackData;
    FlacStreamMetadata.SeekTable sampleTable = track.seekTable;
    long[] timestamps = sampleTable.pointSampleNumbers;
    long[] offsets = sampleTable.pointOffsets;

    // Returns the last index whose sample number is at most the target, or -1 when the target
    // precedes every point; -1 then maps to sample 0 at offset 0.
    int targetSampleIndex = Util.binarySearchFloor(timestamps, track.getSampleNumber(timeUs), true, false);
    SeekPoint seekPoint = createSeekPoint(targetSampleIndex == -1 ? 0 : timestamps[targetSampleIndex],
            targetSampleIndex == -1 ? 0 : offsets[targetSampleIndex]);
    // An exact hit or the last entry gives one point; otherwise the next entry is paired with it,
    // e.g. points at samples 0 and 44100 at 44100 Hz, seeking 0.5 s returns 0 s and 1 s.
    if (seekPoint.timeUs == timeUs || targetSampleIndex == timestamps.length - 1) {
      return new SeekMap.SeekPoints(seekPoint);
    } else {
      SeekPoint nextSeekPoint = createSeekPoint(timestamps[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  private SeekPoint createSeekPoint(long timeUs, long offset) {
    // Sample 88200 at 44100 Hz gives 88200 * 1000000 / 44100 = 2000000 µs; offsetUs is added to
    // the table's byte offset to give the position.
    return new SeekPoint(timeUs * 1000000L / trackData.sampleRate, offsetUs + offset);
  }
}
