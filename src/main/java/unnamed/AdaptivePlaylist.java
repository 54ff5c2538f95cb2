/*
 * Immutable description of a segmented streaming manifest: timing and live-stream parameters plus
 * an ordered list of periods. Each period's duration is the gap to the next period's start time,
 * and the last period runs to the total duration. copy builds a reduced manifest that keeps only
 * the periods, adaptation sets and representations named by stream keys. Kept periods are moved
 * earlier by the length of dropped ones.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public class AdaptivePlaylist implements FilterableManifest<AdaptivePlaylist> {

    public final long durationUs;

    public final long startTimeUs;

    public final long defaultStartPositionUs;

    public final boolean dynamic;
    public final long minBufferTimeUs;

    public final long liveEdgeOffsetUs;
    public final long minUpdatePeriodMs;
    public final long timeShiftBufferDepthUs;

    @Nullable
    public final UtcTiming utcTiming;

    @Nullable
    public final KeyValuePair serviceDescription;

    @Nullable
    public final Uri location;

    @Nullable
    public final ProgramInformation programInformation;

    private final List<Period> periods;

    public AdaptivePlaylist(long startTimeUs, long durationUs, long defaultStartPositionUs, boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthUs, long minBufferTimeUs, long liveEdgeOffsetUs, @Nullable UtcTiming utcTiming, @Nullable KeyValuePair serviceDescription, @Nullable ProgramInformation programInformation, @Nullable Uri location, List<Period> periods) {
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
        this.defaultStartPositionUs = defaultStartPositionUs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.minBufferTimeUs = minBufferTimeUs;
        this.liveEdgeOffsetUs = liveEdgeOffsetUs;
        this.utcTiming = utcTiming;
        this.serviceDescription = serviceDescription;
        this.location = location;
        this.programInformation = programInformation;
        // A null list becomes an empty list, so the period accessors never dereference null.
        this.periods = periods == null ? Collections.emptyList() : periods;
    }

    public final Period getPeriod(int index) {
        return this.periods.get(index);
    }

    public final int getPeriodCount() {
        return this.periods.size();
    }

    public final long getPeriodDurationUs(int periodIndex) {
        // The last period runs to the manifest end, so its length is unknown when the total is
        // unset; for example, starts of 0 and 10000000 with a total of 25000000 give lengths of
        // 10000000 and 15000000.
        if (periodIndex == periods.size() - 1) {
            if (durationUs == C.TIME_UNSET) {
                return C.TIME_UNSET;
            }
            return durationUs - periods.get(periodIndex).startUs;
        } else {
            return periods.get(periodIndex + 1).startUs - periods.get(periodIndex).startUs;
        }
    }

    @Override
    public final AdaptivePlaylist copy(List<StreamKey> streamKeys) {
        // Sorting orders keys by period, then adaptation set, then stream, which the nested loops
        // in filterAdaptationSets depend on; the sentinel's period index of -1 matches no real
        // period, so it ends those loops and peek never returns null.
        LinkedList<StreamKey> copyKeys = new LinkedList<>(streamKeys);
        Collections.sort(copyKeys);
        copyKeys.add(new StreamKey(-1, -1, -1));

        ArrayList<Period> copyPeriods = new ArrayList<>();
        // Accumulates microseconds, the lengths of dropped periods; for three periods with keys
        // only in period 1, period 1 starts earlier by period 0's length and the total shrinks by
        // the lengths of periods 0 and 2.
        long shiftMs = 0;
        for (int periodIndex = 0; periodIndex < getPeriodCount(); periodIndex++) {
            if (copyKeys.peek().periodIndex != periodIndex) {
                long periodDurationUs = getPeriodDurationUs(periodIndex);
                // An unset length is skipped rather than subtracted.
                if (periodDurationUs != C.TIME_UNSET) {
                    shiftMs += periodDurationUs;
                }
            } else {
                Period period = getPeriod(periodIndex);
                ArrayList<ChunkIndex> adaptationSets = filterAdaptationSets(period.adaptationSets, copyKeys);
                copyPeriods.add(new Period(period.id, period.startUs - shiftMs, adaptationSets, period.extras));
            }
        }
        long newDurationUs = durationUs == C.TIME_UNSET ? C.TIME_UNSET : durationUs - shiftMs;
        return new AdaptivePlaylist(
                startTimeUs,
                newDurationUs,
                defaultStartPositionUs,
                dynamic,
                minUpdatePeriodMs, timeShiftBufferDepthUs, minBufferTimeUs, liveEdgeOffsetUs,
                utcTiming, serviceDescription, programInformation, location, copyPeriods);
    }

    /**
     * Consumes every key for the period at the queue head, building one adaptation set per run of
     * equal group indices, then pushes back the first key of the next period (or the sentinel) so
     * copy can peek it; indices must be in range, and a repeated key adds the same representation
     * twice.
     */
    private static ArrayList<ChunkIndex> filterAdaptationSets(List<ChunkIndex> adaptationSets, LinkedList<StreamKey> copyKeys) {
        StreamKey key = copyKeys.poll();
        int periodIndex = key.periodIndex;
        ArrayList<ChunkIndex> copyAdaptationSets = new ArrayList<>();
        do {
            int adaptationSetIndex = key.groupIndex;
            ChunkIndex adaptationSet = adaptationSets.get(adaptationSetIndex);
            List<Representation> representations = adaptationSet.representations;
            ArrayList<Representation> copyRepresentations = new ArrayList<>();
            do {
                Representation representation = representations.get(key.streamIndex);
                copyRepresentations.add(representation);
                key = copyKeys.poll();
            } while (key.periodIndex == periodIndex && key.groupIndex == adaptationSetIndex);
            copyAdaptationSets.add(
                    new ChunkIndex(
                            adaptationSet.id,
                            adaptationSet.type,
                            copyRepresentations,
                            adaptationSet.accessibilityDescriptors,
                            adaptationSet.essentialProperties,
                            adaptationSet.supplementalProperties));
        } while (key.periodIndex == periodIndex);
        copyKeys.addFirst(key);
        return copyAdaptationSets;
    }

    public final long getPeriodDurationMs(int index) {
        // Util.usToMs leaves an unset duration unset instead of scaling it.
        return Util.usToMs(getPeriodDurationUs(index));
    }

}
