package unnamed;

import android.content.Context;

import com.jaldevex.file.data.db.notificationcleaner.NotificationAppInfo;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * The notification cleaner's per-app settings: each app whose notifications the cleaner has seen, and whether it is
 * on the white list (its notifications stay).
 */
public class NotificationFilter {

    public NotificationFilter(Context context) {
    }

    /** Whether the app's notifications stay; an app seen for the first time is recorded, not on the white list. */
    public boolean isWhite(String packageName) {
        NotificationAppInfo app = find(packageName);
        if (app == null) {
            new NotificationAppInfo(packageName, false).save();
            return false;
        }
        return app.isWhite();
    }

    public void setWhite(String packageName, boolean white) {
        NotificationAppInfo app = find(packageName);
        if (app == null) {
            app = new NotificationAppInfo(packageName, white);
        }
        app.setIsWhite(white);
        app.save();
    }

    public List<NotificationAppInfo> getAllApps() {
        return DataSupport.findAll(NotificationAppInfo.class);
    }

    private NotificationAppInfo find(String packageName) {
        List<NotificationAppInfo> apps = DataSupport.where("packagename = ?", packageName).find(NotificationAppInfo.class);
        return apps.isEmpty() ? null : apps.get(0);
    }
}
