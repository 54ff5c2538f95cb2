@file:Suppress("DEPRECATION")

package unnamed

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec

// ExoPlayer 2 types under the names that its renamed pieces in this package give them, where the ExoPlayer on the
// class path has none that can take their place: they hold only what their callers use.

object StringUtil {
    @JvmStatic
    fun toLowerInvariant(text: String) = text.lowercase()
}

/** A DASH manifest's clock-synchronisation element. */
class UtcTiming

/** A DASH manifest's program information. */
class ProgramInformation

/** One representation of a DASH adaptation set. */
class Representation

/** A DASH period: its adaptation sets, from [startUs]. */
class Period(
    @JvmField val id: String?,
    @JvmField val startUs: Long,
    @JvmField val adaptationSets: List<ChunkIndex>,
    @JvmField val extras: List<*>,
)

/** Where a media chunk writes its samples: [getSampleIndices] gives each track's first sample index. */
interface ChunkOutput {
    fun getSampleIndices(): IntArray
}

/** ExoPlayer's MediaChunk. */
abstract class MediaChunkBase(
    dataSource: DataSource,
    dataSpec: DataSpec,
    trackFormat: Format,
    trackSelectionReason: Int,
    trackSelectionData: Any?,
    startTimeUs: Long,
    endTimeUs: Long,
    chunkIndex: Long,
)

/** Told of a download's progress. */
interface DownloadObserver
