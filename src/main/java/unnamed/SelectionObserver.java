package unnamed;

/** The app manager's screen: its uninstall button follows the selection whenever the list changes. */
public interface SelectionObserver extends ListChangeCallback {
    void updateUninstallButton();

    @Override
    default void onListChanged() {
        updateUninstallButton();
    }
}
