package unnamed;

import android.content.Context;

/** Makes sure the app's stores that need a context have it before a screen reads them. */
public final class StartupInitializer {

    private StartupInitializer() {
    }

    public static void init(Context context) {
        PreferenceStore.getInstance().init(context);
    }
}
