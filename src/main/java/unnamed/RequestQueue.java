package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Tells AppSizeManager when a change of locale, UI mode or density makes its labels and icons stale. */
public class RequestQueue {
    private final Configuration lastConfiguration = new Configuration();
    private int lastDensity;

    public boolean shouldClearCache(Resources resources) {
        int changes = lastConfiguration.updateFrom(resources.getConfiguration());
        boolean densityChanged = lastDensity != resources.getDisplayMetrics().densityDpi;
        lastDensity = resources.getDisplayMetrics().densityDpi;
        return densityChanged || (changes & (ActivityInfo.CONFIG_LOCALE | ActivityInfo.CONFIG_UI_MODE
                | ActivityInfo.CONFIG_SCREEN_LAYOUT)) != 0;
    }
}
