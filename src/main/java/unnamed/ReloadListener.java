package unnamed;

/** Told when the app manager's list has its first full load. */
public interface ReloadListener {
    void onReloaded();
}
