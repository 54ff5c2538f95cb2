package unnamed;

/** The prompt to turn the app's notifications on comes at most once a day. */
public final class NotificationPromptPolicy {
    private static final String KEY_LAST_PROMPT = "notification_prompt_time";
    private static final long INTERVAL = 24 * 60 * 60 * 1000L;

    private NotificationPromptPolicy() {
    }

    public static boolean shouldPrompt() {
        long now = System.currentTimeMillis();
        if (now - PrefsManager.getInstance().getLong(KEY_LAST_PROMPT, 0L) < INTERVAL) {
            return false;
        }
        PrefsManager.getInstance().putLong(KEY_LAST_PROMPT, now);
        return true;
    }
}
