/*
 * Adapts ExoPlayer's SimpleDecoder to subtitles. The decoder supplies its own input and output
 * buffers and wraps errors. For each input buffer, decode passes the raw bytes to the subclass's
 * decodeSubtitles and stores the resulting Subtitle in the output buffer. The output keeps the
 * input's timestamp and subsample offset. A decode failure is returned to SimpleDecoder rather
 * than thrown.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

@Deprecated
public abstract class TextSubtitleDecoder
    extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException>
    implements SubtitleDecoder {

  private final String mimeType;

  protected TextSubtitleDecoder(String mimeType) {
    // The pool holds two input and two output buffers, and new input buffers start with 1024 bytes
    // of capacity.
    super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    this.mimeType = mimeType;
    setInitialInputBufferSize(1024);
  }

  @Override
  public void setPositionUs(long timeUs) {
    // Do nothing.
  }

  @Override
  protected final SubtitleInputBuffer createInputBuffer() {
    return new SubtitleInputBuffer();
  }

  @Override
  protected final SubtitleOutputBuffer createOutputBuffer() {
    return new SubtitleOutputBuffer() {
      @Override
      public void release() {
        // Releasing hands the buffer back to this decoder so it can be reused.
        TextSubtitleDecoder.this.releaseOutputBuffer(this);
      }
    };
  }

  @Override
  protected final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
    return new SubtitleDecoderException("Unexpected decode error", error);
  }

  @Override
  @Nullable
  protected final SubtitleDecoderException decode(
      SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
      // Only bytes up to the limit are passed on. For example, 300 bytes written into a 1024-byte
      // buffer give a size of 300. array() requires a heap-backed buffer.
      Subtitle subtitle = decodeSubtitles(inputData.array(), inputData.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
      // Clearing the decode-only flag marks the output as meant for rendering.
      outputBuffer.clearFlag(C.BUFFER_FLAG_DECODE_ONLY);
      return null;
    } catch (SubtitleDecoderException e) {
      // Only SubtitleDecoderException is caught and returned; other exceptions, such as a null
      // data buffer from checkNotNull, are not caught here.
      return e;
    }
  }

  /**
   * Subclasses parse the first size bytes of data. reset is true when the decoder has been flushed
   * since the previous buffer.
   */
  protected abstract Subtitle decodeSubtitles(
      byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
