package unnamed;

/** See {@link ThreadUtils}. */
public final class UiThread extends ThreadUtils {
}
