package unnamed;

import android.content.Context;

import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;

import java.util.ArrayList;

/**
 * Lists the intercepted notifications on the cleaner's screen and removes them from the store, one or all; without
 * notification access it sends the user to the access guide once.
 */
public class NotificationCleanPresenterImpl implements NotificationCleanPresenter {
    private final Context context;
    private NotificationCleanView view;
    private boolean guideShown;

    public NotificationCleanPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(NotificationCleanView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (!NotificationAccess.isEnabled(context) && !guideShown) {
            guideShown = true;
            view.showNotificationGuide();
        }
        view.showNotifications(NotificationStore.getInstance(context).getAll());
        view.setCleanButtonVisible(!NotificationStore.getInstance(context).getAll().isEmpty());
    }

    @Override
    public void onItemSwiped(int position) {
        NotificationInfo info = view.getNotification(position);
        NotificationStore.getInstance(context).delete(info);
        view.removeNotification(info);
        view.setCleanButtonVisible(!NotificationStore.getInstance(context).getAll().isEmpty());
    }

    @Override
    public void cleanAll() {
        NotificationStore.getInstance(context).cleanNotifications();
        view.showNotifications(new ArrayList<>());
        view.setCleanButtonVisible(false);
    }
}
