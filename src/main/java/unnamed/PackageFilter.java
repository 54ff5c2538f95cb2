package unnamed;

import android.content.pm.ApplicationInfo;

/** Chooses the apps that the app manager lists. */
public interface PackageFilter {
    void init();

    boolean filterApp(ApplicationInfo info);
}
