package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Media chunk that keeps two additional time values and reads its sample indices from a
 * {@link ChunkOutput}.
 */
@Deprecated
public abstract class ExoMediaChunk extends MediaChunkBase {

  public final long startTimeUs;
  public final long endTimeUs;

  private int[] sampleIndices;
  private ChunkOutput trackSource;

  /**
   * @param chunkStartTimeUs Start time passed on to the superclass.
   * @param chunkEndTimeUs End time passed on to the superclass.
   * @param startTimeUs Stored in {@link #startTimeUs}.
   * @param endTimeUs Stored in {@link #endTimeUs}.
   * @param chunkIndex Index passed on to the superclass.
   */
  public ExoMediaChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long chunkStartTimeUs,
      long chunkEndTimeUs,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex) {
    super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData,
        chunkStartTimeUs, chunkEndTimeUs, chunkIndex);
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }

  /**
   * Sets the output for this chunk and caches its sample indices.
   *
   * @param trackSource The output to write the data to.
   */
  public void setTrackSource(ChunkOutput trackSource) {
    this.trackSource = trackSource;
    this.sampleIndices = trackSource.getSampleIndices();
  }

  /**
   * Returns the cached sample index at the given position.
   */
  public final int getSampleIndex(int trackSampleIndex) {
    return Assertions.checkNotNull(sampleIndices)[trackSampleIndex];
  }

  /**
   * Returns the output to which this chunk should write its sample data.
   */
  protected final ChunkOutput getTrackSource() {
    return Assertions.checkNotNull(trackSource);
  }

}
