package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

@Deprecated
public abstract class TextSubtitleDecoder
    extends BufferedDecoder<TimedTextInputBuffer, TimedTextOutputBuffer, SubtitleDecoderException>
    implements TimedTextDecoder {

  private final String mimeType;

  protected TextSubtitleDecoder(String mimeType) {
    super(new TimedTextInputBuffer[2], new TimedTextOutputBuffer[2]);
    this.mimeType = mimeType;
    setInputBufferSize(1024);
  }

  @Override
  public void setPositionUs(long timeUs) {
    // Do nothing.
  }

  @Override
  protected final TimedTextInputBuffer createInputBuffer() {
    return new TimedTextInputBuffer();
  }

  @Override
  protected final TimedTextOutputBuffer createOutputBuffer() {
    return new TimedTextOutputBuffer() {
      @Override
      public void release() {
        TextSubtitleDecoder.this.releaseOutputBuffer(this);
      }
    };
  }

  @Override
  protected final SubtitleDecoderException createUnexpectedException(Throwable error) {
    return new SubtitleDecoderException("Unexpected decode error", error);
  }

  @Override
  @Nullable
  protected final SubtitleDecoderException decode(
      TimedTextInputBuffer inputBuffer, TimedTextOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer inputData = Checks.checkNotNull(inputBuffer.data);
      TimedText subtitle = decodeSubtitles(inputData.array(), inputData.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.offsetUs);
      outputBuffer.updateFlags(Integer.MIN_VALUE);
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }

  protected abstract TimedText decodeSubtitles(
      byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
