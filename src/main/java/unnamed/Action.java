package unnamed;

/** A step that a dialog runs when its button is pressed. */
public interface Action {
    void invoke();
}
