package unnamed;

import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;

import java.util.List;

/** The notification cleaner's screen, as its presenter sees it. */
public interface NotificationCleanView {
    void setCleanButtonVisible(boolean enabled);

    void showNotificationGuide();

    void showNotifications(List<NotificationInfo> junkNotifications);

    NotificationInfo getNotification(int position);

    void removeNotification(NotificationInfo notificationInfo);
}
