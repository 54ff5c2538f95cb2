package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/** ExoPlayer's {@link Assertions} under the name the player pieces use. */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Assertions.checkNotNull(reference);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
