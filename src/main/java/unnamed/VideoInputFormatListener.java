/*
 * Receives video input format changes: presentation time, frame rate, the new ExoPlayer Format and
 * a nullable MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

@Deprecated
public interface VideoInputFormatListener {

    void onInputFormatChanged(long presentationTimeUs, long adaptiveFrameRate,
                              com.google.android.exoplayer2.Format newVideoFormat, @Nullable MediaFormat captureMediaFormat);
}
