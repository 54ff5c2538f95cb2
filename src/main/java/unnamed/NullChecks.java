package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check ({@link Intrinsics}) under the name its callers use. */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
