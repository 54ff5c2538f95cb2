package unnamed;

import android.view.View;

/** The scanning effect of {@link ViewAnimHelper} under the names its callers use. */
public final class ViewHelper extends ViewAnimHelper {

    public static void setup(View view, String name) {
        start(view, name);
    }

    public static void bind(View view, String name) {
        start(view, name);
    }
}
