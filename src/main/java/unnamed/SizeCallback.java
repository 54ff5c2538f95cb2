package unnamed;

import java.util.ArrayList;

/** What AppSizeManager tells the list it feeds, on the main thread (see EventHandler). */
public interface SizeCallback {
    /** The sorted list that a query gave after its wait ran out. */
    void setApps(ArrayList<AppEntry> entries);

    /** The list of apps changed, or all sizes are known: sort again. */
    void onEntriesChanged();

    /** The entries are loaded: the first full list can be shown. */
    void onLoadEntriesCompleted();

    /** Icons were loaded. */
    void onPackageIconChanged();

    /** Loading started (true) or ended (false). */
    void onRunningStateChanged(boolean running);

    /** The size of one app is known. */
    void onPackageSizeChanged(String packageName);
}
