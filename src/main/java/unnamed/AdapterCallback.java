package unnamed;

/** A ReloadListener under the name its caller gives it. */
public abstract class AdapterCallback implements ReloadListener {
    public abstract void onSelectionChanged();

    @Override
    public void onReloaded() {
        onSelectionChanged();
    }
}
