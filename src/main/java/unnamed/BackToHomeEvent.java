package unnamed;

/** The file browser's back step: {@code goBack} asks the list to go up a folder, false tells the host to close. */
public class BackToHomeEvent {

    public final boolean goBack;

    public BackToHomeEvent(boolean goBack) {
        this.goBack = goBack;
    }
}
