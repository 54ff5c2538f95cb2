package unnamed;

/** A button of a push notification's template: its text and the picture or link it carries. */
public class ButtonAction {
    private final String text;
    private final String label;

    public ButtonAction(String text, String label) {
        this.text = text;
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }
}
