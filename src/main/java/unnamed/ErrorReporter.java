package unnamed;

public interface ErrorReporter {
    void reportError(int errorCode, String source);
}
