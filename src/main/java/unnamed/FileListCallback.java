package unnamed;

/** The files that a {@link FileListLoader} found, on the main thread. */
public interface FileListCallback extends FileListLoader.ResultListener {
}
