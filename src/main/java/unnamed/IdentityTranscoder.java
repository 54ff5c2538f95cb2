package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A {@link ResourceTranscoder} that returns the provided {@link Resource} unchanged.
 *
 * @param <Z> type of the input {@link Resource Resource}.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    /**
     * Returns the shared instance.
     *
     * @param <Z> the type of input is the same as the output
     */
    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) IDENTITY;
    }

    @Nullable
    @Override
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
