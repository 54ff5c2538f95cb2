package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and equality checks ({@link Intrinsics}) under the name the kotlin-reflect pieces use. */
public final class KotlinNullChecks {

    private KotlinNullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
