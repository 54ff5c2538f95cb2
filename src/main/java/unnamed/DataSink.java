package unnamed;

import java.io.IOException;

@Deprecated
public interface DataSink {

  /** Factory for {@link DataSink} instances. */
  interface Factory {
    /** Creates a {@link DataSink} instance. */
    DataSink createDataSink();
  }

  /**
   * Opens the sink for the data described by {@code dataSpec}.
   *
   * @param dataSpec Describes the data to be written.
   */
  void open(com.google.android.exoplayer2.upstream.DataSpec dataSpec) throws IOException;

  /**
   * Closes the sink.
   */
  void close() throws IOException;

  /**
   * Writes {@code length} bytes from {@code buffer} starting at {@code offset}.
   *
   * @param buffer A buffer containing the data to be written.
   * @param offset The start offset of the data to be written.
   * @param length The number of bytes that are to be written.
   */
  void write(byte[] buffer, int offset, int length) throws IOException;
}
