package unnamed;

import android.widget.ImageView;

 class ImageViewUtils {

  /**
   * Returns false for a null scale type, throws for MATRIX and returns true otherwise.
   */
   static boolean supportsScaleType(ImageView.ScaleType scaleType) {
    if (scaleType == null) {
      return false;
    }

    switch (scaleType) {
      case MATRIX:
        throw new IllegalStateException(StringDecoder.decode(""));
      default:
        return true;
    }
  }

  /**
   * Throws unless the three scales are strictly increasing.
   */
   static void checkOrdered(final float minimumScale, final float mediumScale, final float maximumScale) {
    if (minimumScale >= mediumScale) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    } else if (mediumScale >= maximumScale) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
  }

   static int getGreen(final int color) {
    return (color & 0xff00) >> 8;
  }

   static boolean hasDrawable(ImageView imageView) {
    return null != imageView.getDrawable();
  }


}
