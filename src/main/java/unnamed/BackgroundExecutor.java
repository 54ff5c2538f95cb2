package unnamed;

/** See {@link ThreadUtils}. */
public final class BackgroundExecutor extends ThreadUtils {
}
