package unnamed;

@Deprecated
public final class TrackSeekMap implements SeekMap {

  private final StreamMetadata trackData;
  private final long offsetUs;

  public TrackSeekMap(StreamMetadata trackData, long offsetUs) {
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
    Assertions.checkNotNull(trackData.seekTable);
    StreamMetadata track = trackData;
    StreamMetadata.SeekTable sampleTable = track.seekTable;
    long[] timestamps = sampleTable.sampleNumbers;
    long[] offsets = sampleTable.offsets;

    int targetSampleIndex = Util.binarySearchFloor(timestamps, track.getSampleNumber(timeUs), true, false);
    SeekPoint seekPoint = createSeekPoint(targetSampleIndex == -1 ? 0 : timestamps[targetSampleIndex],
            targetSampleIndex == -1 ? 0 : offsets[targetSampleIndex]);
    if (seekPoint.timeUs == timeUs || targetSampleIndex == timestamps.length - 1) {
      return new SeekMap.SeekPoints(seekPoint);
    } else {
      SeekPoint nextSeekPoint = createSeekPoint(timestamps[targetSampleIndex + 1], offsets[targetSampleIndex + 1]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  private SeekPoint createSeekPoint(long timeUs, long offset) {
    return new SeekPoint(timeUs * 1000000L / trackData.sampleRate, offsetUs + offset);
  }
}
