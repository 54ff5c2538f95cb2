package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK's received notification (obfuscated name of its build): the fields of one push
 * as the SDK hands them to the app.
 */
public class z0 {
    private final String id;
    private final String title;
    private final String body;
    private final String additionalData;
    private final String smallIcon;
    private final String bigPicture;
    private final String launchUrl;
    private final int priority;

    public z0(String id, String title, String body, String additionalData, String smallIcon, String bigPicture,
              String launchUrl, int priority) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
        this.smallIcon = smallIcon;
        this.bigPicture = bigPicture;
        this.launchUrl = launchUrl;
        this.priority = priority;
    }

    /** The big picture's address. */
    public String d() {
        return bigPicture;
    }

    /** The data the sender added, as JSON text. */
    public String e() {
        return additionalData;
    }

    /** The body. */
    public String f() {
        return body;
    }

    /** The small icon's address. */
    public String g() {
        return smallIcon;
    }

    /** The launch link. */
    public String h() {
        return launchUrl;
    }

    /** The priority. */
    public int k() {
        return priority;
    }

    /** The title. */
    public String m() {
        return title;
    }

    /** The notification's id. */
    public String p() {
        return id;
    }
}
