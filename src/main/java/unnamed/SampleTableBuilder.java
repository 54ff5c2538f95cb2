/*
 * Splits fixed-size samples, grouped in chunks, into batches so that each batch stays under the
 * byte cap. The method first counts the batches to size four parallel arrays exactly. It then
 * walks each chunk, filling each batch's offset, size, timestamp and flag. Timestamps and total
 * duration are sample counts multiplied by frameDuration.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

@Deprecated
final class SampleTableBuilder {

    public static SampleTable buildSampleTable(int bytesPerSample, long[] chunkOffsets, int[] chunkSampleCounts, long frameDuration) {
        // each batch holds at most 8192 bytes
        final int samplesPerChunk = 8192 / bytesPerSample;
        // bytesPerSample must be between 1 and 8192. Zero fails the division above, and larger
        // values give zero samples per batch, which ceilDivide then divides by. For example, 4
        // bytes gives 2048 samples per batch, so a chunk of 5000 samples gives 3 batches.
        final int maxTotalBatches = calculateTotalBatches(chunkSampleCounts, samplesPerChunk);

        long[] batchOffsets = new long[maxTotalBatches];
        int[] batchSizes = new int[maxTotalBatches];
        long[] batchTimestamps = new long[maxTotalBatches];
        int[] batchFlags = new int[maxTotalBatches];

        int continuousSampleCount = 0;
        int runningBatchIndex = 0;
        int maxSize = 0;
        for (int chunk = 0; chunk < chunkSampleCounts.length; chunk++) {
            int sampleCount = chunkSampleCounts[chunk];
            // chunkOffsets needs at least as many entries as chunkSampleCounts, and each chunk
            // restarts from its own offset.
            long offset = chunkOffsets[chunk];
            while (sampleCount > 0) {
                int batchSamples = Math.min(samplesPerChunk, sampleCount);
                batchOffsets[runningBatchIndex] = offset;
                batchSizes[runningBatchIndex] = bytesPerSample * batchSamples;
                maxSize = Math.max(maxSize, batchSizes[runningBatchIndex]);
                // The timestamp counts samples from all earlier batches and chunks. With
                // frameDuration 10, the 5000-sample chunk's batches start at 0, 20480 and 40960.
                batchTimestamps[runningBatchIndex] = continuousSampleCount * frameDuration;
                // Every batch gets flag 1.
                batchFlags[runningBatchIndex] = 1;
                // Later batches of the same chunk follow directly after this one in the file; 2048
                // samples at 4 bytes moves the offset 8192 bytes.
                offset += batchSizes[runningBatchIndex];
                continuousSampleCount += batchSamples;
                sampleCount -= batchSamples;
                runningBatchIndex++;
            }
        }

        return new SampleTable(batchOffsets, batchSizes, maxSize, batchTimestamps, batchFlags,
                continuousSampleCount * frameDuration);
    }

    /**
     * A chunk with zero samples adds no batches, since its ceiling division is zero.
     */
    private static int calculateTotalBatches(int[] chunkSamplesCounts, int maxSamplesPerChunk) {
        int total = 0;
        for (int samplesInChunk : chunkSamplesCounts) {
            total += Util.ceilDivide(samplesInChunk, maxSamplesPerChunk);
        }
        return total;
    }

    /**
     * Holds the per-batch results as parallel arrays indexed by batch number. maxSize is the
     * largest batch in bytes, and duration is the end time after the last sample.
     */
    public static final class SampleTable {

        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] timestamps;
        public final int[] flags;
        public final long duration;

        private SampleTable(long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] flags, long duration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.timestamps = timestamps;
            this.flags = flags;
            this.duration = duration;
        }
    }

}
