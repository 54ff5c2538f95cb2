package unnamed;

import android.content.Intent;

public final class IntentUtils {

    private IntentUtils() {
    }

    /** {@code target} with the extras of {@code source} (a launch's extras handed on to the next screen). */
    public static Intent merge(Intent target, Intent source) {
        if (target != null && source != null && source.getExtras() != null) {
            target.putExtras(source.getExtras());
        }
        return target;
    }
}
