package unnamed;

/** Told how far the security scan has got (a percentage) and which app it is looking at. */
public interface ErrorReporter {
    void onProgress(int progress, String packageName);
}
