package unnamed;

import android.content.pm.ApplicationInfo;

import java.text.Collator;
import java.util.Comparator;

/** The app manager's orders (by name, newest install, largest size, most used) and its filter of user apps. */
public final class AppSortOrders {
    private static final Collator COLLATOR = Collator.getInstance();

    public static final Comparator<AppEntry> BY_NAME = (a, b) -> COLLATOR.compare(a.label, b.label);
    public static final Comparator<AppEntry> BY_DATE = (a, b) -> Long.compare(b.installTime, a.installTime);
    public static final Comparator<AppEntry> BY_SIZE = (a, b) -> Long.compare(b.size, a.size);
    public static final Comparator<AppEntry> BY_USAGE = (a, b) -> Integer.compare(b.usageStat, a.usageStat);

    /** Apps the user installed, and system apps the user updated. */
    public static final PackageFilter DEFAULT_FILTER = new PackageFilter() {
        @Override
        public void init() {
        }

        @Override
        public boolean filterApp(ApplicationInfo info) {
            return (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                    || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
        }
    };

    private AppSortOrders() {
    }
}
