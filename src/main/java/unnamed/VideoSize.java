package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

/**
 * Contains video size information.
 */
@Deprecated
public final class VideoSize implements com.google.android.exoplayer2.Bundleable {

    /** A video size with {@link #width} and {@link #height} set to 0. */
  public static final VideoSize ZERO = new VideoSize(/* width= */ 0, /* height= */ 0);

  /** The video width. */
  @IntRange(from = 0)
  public final int width;
  /** The video height. */
  @IntRange(from = 0)
  public final int height;
  /**
   * The rotation of the video in degrees, from 0 to 359.
   */
  @IntRange(from = 0, to = 359) public final int rotationDegrees;
  /** The width to height ratio of pixels in the video; 1.0 unless given. */
  @FloatRange(from = 0, fromInclusive = false)
  public final float pixelRatio;

  /**
   * Creates an instance with the given {@link #width} and {@link #height}, a {@code pixelRatio} of 1.0 and
   * {@code rotationDegrees} of 0.
   *
   * @param width The width of the video.
   * @param height The height of the video.
   */
  public VideoSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    this(
        width,
        height,
        /* rotationDegrees= */0,
        /* pixelRatio= */1.0f);
  }

  /**
   * Creates an instance with the given information.
   *
   * @param width The width of the video.
   * @param height The height of the video.
   * @param rotationDegrees The rotation of the video in degrees.
   * @param pixelRatio The width to height ratio of pixels in the video.
   */
  public VideoSize(
      @IntRange(from = 0) int width,
      @IntRange(from = 0) int height,
      @IntRange(from = 0, to = 359) int rotationDegrees,
      @FloatRange(from = 0, fromInclusive = false) float pixelRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelRatio = pixelRatio;
  }


  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) obj;
    return width == other.width
        && height == other.height
        && rotationDegrees == other.rotationDegrees
        && pixelRatio == other.pixelRatio;
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelRatio);
    return result;
  }

  // Bundleable implementation.

  private static final String KEY_WIDTH = Util.intToStringMaxRadix(0);
  private static final String KEY_HEIGHT = Util.intToStringMaxRadix(1);
  private static final String KEY_ROTATION = Util.intToStringMaxRadix(2);
  private static final String KEY_PIXEL_RATIO = Util.intToStringMaxRadix(3);

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_WIDTH, width);
    bundle.putInt(KEY_HEIGHT, height);
    bundle.putInt(KEY_ROTATION, rotationDegrees);
    bundle.putFloat(KEY_PIXEL_RATIO, pixelRatio);
    return bundle;
  }

  /** Object that can restore {@code VideoSize} from a {@link Bundle}. */
  public static final Creator<VideoSize> CREATOR =
      bundle ->
          new VideoSize(
              bundle.getInt(
                  KEY_WIDTH,
                  /* defaultValue= */0),
              bundle.getInt(
                  KEY_HEIGHT,
                  /* defaultValue= */0),
              bundle.getInt(
                  KEY_ROTATION,
                  /* defaultValue= */0),
              bundle.getFloat(
                  KEY_PIXEL_RATIO,
                  /* defaultValue= */1));
}
