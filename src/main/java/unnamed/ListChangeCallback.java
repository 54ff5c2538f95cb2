package unnamed;

/** Told when a row of the app manager's list changed. */
public interface ListChangeCallback {
    void onListChanged();
}
