package unnamed;

/** What SelectionManager tells the lists that show its selection. */
public interface AppListListener {
    void onDataReset();

    void onPackageAdded(String packageName);

    /** The app was uninstalled and left the selection. */
    void onPackageRemoved(String packageName);

    /** The app was selected or unselected. */
    void onPackageChangedState(String packageName);
}
