/*
 * Wraps another InputStream and can be reused through a shared pool. obtain takes a pooled
 * instance, or makes one, and attaches the stream; release detaches it, clears any saved error and
 * returns the instance to the pool. The read and skip overrides swallow IOException, store it for
 * getReadException, and return -1 or 0, so callers must check that method to tell a failure from
 * end of stream.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import java.io.IOException;
import java.io.InputStream;

public class RecyclingInputStream extends InputStream {
  /**
   * Every poll and offer synchronizes on this queue itself.
   */
  private static final SimplePlainQueue<RecyclingInputStream> pool =
      QueueFactory.<RecyclingInputStream>createQueue(0);

  private InputStream wrapped;
  private IOException readException;

  /** Returns a new or previously used {@link RecyclingInputStream}. */
  @NonNull
  public static RecyclingInputStream obtain(@NonNull InputStream toRecycle) {
    RecyclingInputStream result;
    synchronized (pool) {
      result = pool.poll();
    }
    if (result == null) {
      result = new RecyclingInputStream();
    }
    result.setStream(toRecycle);
    return result;
  }

  RecyclingInputStream() {
  }

  void setStream(@NonNull InputStream toWrap) {
    wrapped = toWrap;
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  @Override
  public void close() throws IOException {
    // Closing does not return this object to the pool; release must be called separately.
    wrapped.close();
  }

  /** Returns any IOException thrown by a read or skip method on this stream. */
  @Nullable
  public IOException getReadException() {
    return readException;
  }

  @Override
  public void mark(int readlimit) {
    wrapped.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read(byte[] buffer) {
    int result = -1;
    try {
      result = wrapped.read(buffer);
    } catch (IOException e) {
      readException = e;
    }
    return result;
  }

  /** Drops the wrapped {@link java.io.InputStream} and returns this instance to the pool. */
  public void release() {
    // Clearing the error keeps a failure from one use from showing up in the next.
    readException = null;
    wrapped = null;
    synchronized (pool) {
      pool.offer(this);
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) {
    long result = 0;
    try {
      result = wrapped.skip(byteCount);
    } catch (IOException e) {
      readException = e;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    int result = -1;
    try {
      result = wrapped.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      readException = e;
    }
    return result;
  }

  @Override
  public int read() {
    int result = -1;
    try {
      result = wrapped.read();
    } catch (IOException e) {
      readException = e;
    }
    return result;
  }
}
