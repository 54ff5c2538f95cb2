/*
 * Declares the deprecated worker-thread callbacks a download reports through: start, progress,
 * request readiness, status changes, completion and cancellation, each of which may throw
 * IOException.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.offline.DownloadRequest;

import java.io.IOException;

@WorkerThread
@Deprecated
public interface DownloadListener extends DownloadObserver {
  void onProgress(int progress) throws IOException;

  void onDownloadCompleted() throws IOException;

  void onDownloadCancelled() throws IOException;

  void onDownloadStarted(String lastIp) throws IOException;

  void onRequestReady(DownloadRequest request) throws IOException;

  void onStatusChanged(String content, int currentStatus) throws IOException;
}
