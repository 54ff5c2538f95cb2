package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The config provider that the app installs for the reminders ({@link ConfigResolver}): the remote config's values as
 * they are kept on the device (none until a config is delivered, so each caller's default applies), and the start of
 * the reminder pop-ups that the notifications forward. Hidden keys can make two values share one key: a value of
 * another type reads as the default.
 */
public class RemoteConfigProvider implements ConfigProvider {
    public static final String PREFS_NAME = "remote_config";

    private final SharedPreferences values;

    public RemoteConfigProvider(Context context) {
        values = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void forwardIntent(Context context, Intent intent) {
        context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void notifyIntent(Context context, Intent intent) {
        Logger.d("RemoteConfigProvider", "opened " + intent.getComponent());
    }

    @Override
    public boolean isAllowed(String key) {
        return queryFlag(key, true);
    }

    @Override
    public boolean queryFlag(String key, boolean fallback) {
        try {
            return values.getBoolean(key, fallback);
        } catch (ClassCastException e) {
            return fallback;
        }
    }

    @Override
    public String queryService(String key) {
        try {
            return values.getString(key, "");
        } catch (ClassCastException e) {
            return "";
        }
    }
}
