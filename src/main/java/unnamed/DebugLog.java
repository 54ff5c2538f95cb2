package unnamed;

/** The app's log facade under the name its callers use: see {@link Logger}. */
public final class DebugLog extends Logger {
}
