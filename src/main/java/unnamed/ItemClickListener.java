package unnamed;

/** Told when a row of the app manager's list is clicked. */
public interface ItemClickListener {
    void onItemClick(AppEntry entry);
}
