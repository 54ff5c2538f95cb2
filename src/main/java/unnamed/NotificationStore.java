package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.jaldevex.file.data.db.notificationcleaner.NotificationInfo;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications that the cleaner intercepted, kept in the database and in memory; its listeners hear of each
 * change (the notification listener keeps its summary notification up to date with them).
 */
public class NotificationStore {

    public interface StoreListener {
        void onStoreChanged();
    }

    public interface InfoAddedListener {
        void onInfoAdded(NotificationInfo info);
    }

    public interface InfoRemovedListener {
        void onInfoRemoved(NotificationInfo info);
    }

    private static NotificationStore instance;

    private final Context context;
    private final List<NotificationInfo> notifications = new ArrayList<>();
    private final List<StoreListener> storeListeners = new ArrayList<>();
    private final List<InfoAddedListener> infoAddedListeners = new ArrayList<>();
    private final List<InfoRemovedListener> infoRemovedListeners = new ArrayList<>();

    private NotificationStore(Context context) {
        this.context = context;
        notifications.addAll(DataSupport.findAll(NotificationInfo.class));
    }

    public static synchronized NotificationStore getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NotificationStore(context.getApplicationContext());
        }
        return instance;
    }

    /** Reads the stored notifications again. */
    public synchronized void load() {
        notifications.clear();
        notifications.addAll(DataSupport.findAll(NotificationInfo.class));
        for (StoreListener listener : new ArrayList<>(storeListeners)) {
            listener.onStoreChanged();
        }
    }

    public synchronized List<NotificationInfo> getAll() {
        return new ArrayList<>(notifications);
    }

    public synchronized void add(NotificationInfo info) {
        info.save();
        notifications.add(info);
        for (InfoAddedListener listener : new ArrayList<>(infoAddedListeners)) {
            listener.onInfoAdded(info);
        }
    }

    /** Replaces the stored notification that the same app posted under the same id and tag. */
    public synchronized void update(NotificationInfo info) {
        for (NotificationInfo stored : notifications) {
            if (stored.getNotificationId() == info.getNotificationId()
                    && stored.getTargetPackage().equals(info.getTargetPackage())
                    && TextUtils.equals(stored.getNotificationTag(), info.getNotificationTag())) {
                stored.setPostTime(info.getPostTime());
                stored.setNotificationTitle(info.getNotificationTitle());
                stored.setContentText(info.getContentText());
                stored.pendingIntent = info.pendingIntent;
                stored.save();
                return;
            }
        }
    }

    public synchronized void delete(NotificationInfo info) {
        for (NotificationInfo stored : notifications) {
            if (stored.getId() == info.getId()) {
                stored.delete();
                notifications.remove(stored);
                for (InfoRemovedListener listener : new ArrayList<>(infoRemovedListeners)) {
                    listener.onInfoRemoved(stored);
                }
                return;
            }
        }
    }

    /** Deletes every stored notification. */
    public synchronized void cleanNotifications() {
        List<NotificationInfo> removed = new ArrayList<>(notifications);
        DataSupport.deleteAll(NotificationInfo.class);
        notifications.clear();
        for (NotificationInfo info : removed) {
            for (InfoRemovedListener listener : new ArrayList<>(infoRemovedListeners)) {
                listener.onInfoRemoved(info);
            }
        }
    }

    public synchronized void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    public synchronized void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    public synchronized void addInfoAddedListener(InfoAddedListener listener) {
        infoAddedListeners.add(listener);
    }

    public synchronized void removeInfoAddedListener(InfoAddedListener listener) {
        infoAddedListeners.remove(listener);
    }

    public synchronized void addInfoRemovedListener(InfoRemovedListener listener) {
        infoRemovedListeners.add(listener);
    }

    public synchronized void removeInfoRemovedListener(InfoRemovedListener listener) {
        infoRemovedListeners.remove(listener);
    }
}
