package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Transcoder} that returns the provided {@link Resource} unchanged.
 *
 * @param <Z> type of the input {@link Resource Resource}.
 */
public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    private static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    /**
     * Returns the shared instance.
     *
     * @param <Z> the type of input is the same as the output
     */
    @SuppressWarnings("unchecked")
    public static <Z> Transcoder<Z, Z> get() {
        return (Transcoder<Z, Z>) IDENTITY;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
