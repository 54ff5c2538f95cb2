package unnamed;

import android.util.Log;

/** A logger for one tag: debug and error messages are written from its level up. */
public class TaggedLogger {
    public static final String TAG_PREFIX = StringDecoder.decode("");
    static final TaggedLogger INSTANCE = new TaggedLogger(StringDecoder.decode(""));
    /**
     * The level to log from.
     */
    private int level;
    /**
     * The tag to use for our log messages.
     */
    private final String tag;

    public TaggedLogger(final String tag) {
        this.tag = tag;
        this.level = Log.VERBOSE;
    }

    /**
     * Log at the debug level.
     */
    public void debug(final String text, final Throwable t) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, text, t);
        }
    }

    /**
     * Log at the error level.
     */
    public void error(final String text, final Throwable t) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, text, t);
        }
    }

    /**
     * @return The shared instance.
     */
    public static TaggedLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Entry point to allowing us to check the loggability.
     */
    private boolean isLoggable(final int testLevel) {
        // Check our log level or whether we are loggable to the system.
        return level <= testLevel || Log.isLoggable(StringDecoder.decode(""), testLevel);
    }

    /**
     * Convenience method for debug logging.
     */
    public void debug(final String text) {
        debug(text, null);
    }

    /**
     * Convenience method for error logging.
     */
    public void error(final String text) {
        error(text, null);
    }

    /**
     * Convenience method for warn logging.
     */
    public void warn(final String text) {
        warn(text, null);
    }

    /**
     * Only checks the warn level; nothing is written to the log.
     */
    public void warn(final String text, final Throwable t) {
        isLoggable(Log.WARN);
    }

    /**
     * Convenience method for info logging.
     */
    public void info(final String text) {
        info(text, null);
    }

    /**
     * Only checks the info level; nothing is written to the log.
     */
    public void info(final String text, final Throwable t) {
        isLoggable(Log.INFO);
    }
}
