@file:Suppress("DEPRECATION")

package unnamed

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.decoder.DecoderException
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer
import com.google.android.exoplayer2.decoder.SimpleDecoder
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.offline.FilterableManifest
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.t0 as ObfuscatedFormat
import com.google.android.exoplayer2.upstream.a as ObfuscatedDataSpec
import com.google.android.exoplayer2.upstream.l1ili1l1il1il1il1i as ObfuscatedDataSource
import com.google.android.exoplayer2.util.Assertions as ExoAssertions
import com.google.android.exoplayer2.util.Util as ExoUtil

// ExoPlayer 2 types under the names that its renamed pieces in this package give them. Where ExoPlayer has the type
// with the members that they call, it is that type or a subtype of it; the others hold only what their callers use.

/** ExoPlayer's Util. */
object Util {
    @JvmStatic
    fun binarySearchFloor(array: LongArray, value: Long, inclusive: Boolean, stayInBounds: Boolean) =
        ExoUtil.binarySearchFloor(array, value, inclusive, stayInBounds)

    /** The key of a Bundleable's field. */
    @JvmStatic
    fun fieldKey(field: Int): String = ExoUtil.intToStringMaxRadix(field)
}

object MediaUtil {
    @JvmStatic
    fun ceilDivide(numerator: Int, denominator: Int) = ExoUtil.ceilDivide(numerator, denominator)
}

object StringUtil {
    @JvmStatic
    fun toLowerInvariant(text: String) = text.lowercase()
}

object TimeConversions {
    @JvmStatic
    fun usToMs(timeUs: Long) = ExoUtil.usToMs(timeUs)
}

/** ExoPlayer's Assertions. */
object Assertions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = ExoAssertions.checkNotNull(reference)
}

/** ExoPlayer's FilterableManifest. */
interface Copyable<T> : FilterableManifest<T>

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

/** ExoPlayer's MediaChunk, over the obfuscated DataSource, DataSpec and Format of the shrunk build's ExoPlayer. */
abstract class MediaChunkBase(
    dataSource: ObfuscatedDataSource,
    dataSpec: ObfuscatedDataSpec,
    trackFormat: ObfuscatedFormat,
    trackSelectionReason: Int,
    trackSelectionData: Any?,
    startTimeUs: Long,
    endTimeUs: Long,
    chunkIndex: Long,
)

/** Told of a download's progress. */
interface DownloadObserver

/** A media container's extractor. */
interface Extractor

/** ExoPlayer's ExtractorsFactory. */
interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>

    fun createExtractors(uri: Uri, responseHeaders: Map<*, *>): Array<Extractor>
}

object ExtractorsFactoryDefaults {
    /** ExoPlayer's default: the extractors depend on neither the URI nor the headers. */
    @JvmStatic
    fun createExtractors(factory: ExtractorsFactory, uri: Uri, responseHeaders: Map<*, *>) = factory.createExtractors()
}

/** A transport stream's timestamp adjuster. */
interface MediaSource

/** A transport stream's payload reader. */
interface StreamReader {
    /** Gives track ids. */
    interface IdSource
}

/** The bytes of a section that a reader consumes. */
interface ByteData

/** One track's output. */
interface TrackOutput

/** ExoPlayer's SeekMap: seek positions for times. */
interface SeekMap {
    fun isSeekable(): Boolean

    fun getDurationUs(): Long

    fun getSeekPoints(timeUs: Long): SeekPoints

    /** The seek points nearest a time: [first] at or before it, [second] after it (or the same). */
    class SeekPoints @JvmOverloads constructor(@JvmField val first: SeekPoint, @JvmField val second: SeekPoint = first)
}

/** A seek point: the stream [position] for [timeUs]. */
class SeekPoint(@JvmField val timeUs: Long, @JvmField val position: Long)

/** A FLAC stream's metadata (ExoPlayer's FlacStreamMetadata): its sample rate, its length and its seek table. */
class StreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long, @JvmField val seekTable: SeekTable?) {
    fun getDurationUs() = if (totalSamples == 0L) C.TIME_UNSET else totalSamples * C.MICROS_PER_SECOND / sampleRate

    fun getSampleNumber(timeUs: Long) = ExoUtil.constrainValue(timeUs * sampleRate / C.MICROS_PER_SECOND, 0, totalSamples - 1)

    /** Sample numbers and their byte offsets. */
    class SeekTable(@JvmField val sampleNumbers: LongArray, @JvmField val offsets: LongArray)
}

/** ExoPlayer's ExtractorInput. */
interface PeekableInput : ExtractorInput

/** ExoPlayer's ParsableByteArray. */
class ParsableBuffer(limit: Int) {
    private val bytes = ParsableByteArray(limit)

    fun reset(limit: Int) = bytes.reset(limit)

    fun getData(): ByteArray = bytes.data

    fun setLimit(limit: Int) = bytes.setLimit(limit)

    fun readUnsignedInt() = bytes.readUnsignedInt()

    fun readInt() = bytes.readInt()

    fun readUnsignedLongToLong() = bytes.readUnsignedLongToLong()

    fun skipBytes(count: Int) = bytes.skipBytes(count)
}

/** ExoPlayer's SimpleDecoder, under the names TextSubtitleDecoder calls. */
abstract class BufferedDecoder<I : DecoderInputBuffer, O : DecoderOutputBuffer, E : DecoderException>(
    inputBuffers: Array<I>,
    outputBuffers: Array<O>,
) : SimpleDecoder<I, O, E>(inputBuffers, outputBuffers) {
    protected fun setInputBufferSize(size: Int) = setInitialInputBufferSize(size)

    protected abstract fun createUnexpectedException(error: Throwable): E

    final override fun createUnexpectedDecodeException(error: Throwable): E = createUnexpectedException(error)
}

/** ExoPlayer's SubtitleInputBuffer: an input buffer with its subsample offset. */
class TimedTextInputBuffer : DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL) {
    @JvmField
    var offsetUs = 0L
}

/** ExoPlayer's SubtitleOutputBuffer; [updateFlags] clears a flag, as the decoder does with C.BUFFER_FLAG_DECODE_ONLY. */
abstract class TimedTextOutputBuffer : SubtitleOutputBuffer() {
    fun updateFlags(flag: Int) = clearFlag(flag)
}

/** ExoPlayer's Subtitle. */
interface TimedText : Subtitle

/** ExoPlayer's SubtitleDecoder's own member. */
interface TimedTextDecoder {
    fun setPositionUs(timeUs: Long)
}
