/*
 * Every method is a no-op, and shouldRetry always returns false whatever arguments it gets.
 */
package unnamed;

import java.util.List;

public final class SchedulerUtilsKt {

    public static boolean shouldRetry(Worker worker, long id, Callback callback, List predicates) {
        return false;
    }

    public static void onStart(Worker worker) {}

    public static void clear(Worker worker) {}

    public static void setActive(Worker worker, boolean isActive) {}
}
