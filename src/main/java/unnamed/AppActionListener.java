package unnamed;

/** The app manager's action on a clicked app. */
public interface AppActionListener extends ItemClickListener {
}
