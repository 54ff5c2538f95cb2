package unnamed;

/** A push notification as PushNotifier shows it: its template type, texts, pictures, two buttons and a link. */
public class NotificationData {
    private final String id;
    private final int type;
    private final String title;
    private final String content;
    private final String iconUrl;
    private final String imageUrl;
    private final ButtonAction firstButton;
    private final ButtonAction secondButton;
    private final String clickUrl;

    public NotificationData(String id, int type, String title, String content, String iconUrl, String imageUrl,
                            ButtonAction firstButton, ButtonAction secondButton, String clickUrl, int priority) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.clickUrl = clickUrl;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ButtonAction getFirstButton() {
        return firstButton;
    }

    public ButtonAction getSecondButton() {
        return secondButton;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /** What the click hands on to the screen it opens: the push's id. */
    public String getPayload() {
        return id;
    }
}
