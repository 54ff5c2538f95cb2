package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check ({@link Intrinsics}) under the name ClassBasedPackageContainer uses. */
public final class ParamChecks {

    private ParamChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
