package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Hands AppSizeManager's events to its callback on the main thread while it is in the foreground: 1 a query's late
 * result (obj the manager), 2 the app list changed, 3 icons loaded, 4 a size known (obj the package), 5 all sizes
 * known, 6 loading on or off (obj 1 or 0), 7 the entries loaded.
 */
public class EventHandler extends Handler {
    private AppSizeManager manager;

    public EventHandler() {
        super(Looper.getMainLooper());
    }

    public void notifyForeground(AppSizeManager manager, boolean isForeground) {
        this.manager = isForeground ? manager : null;
    }

    @Override
    public void handleMessage(Message msg) {
        AppSizeManager manager = this.manager;
        SizeCallback callback = manager == null ? null : manager.callback.get();
        if (callback == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (msg.obj == manager) {
                    callback.setApps(new ArrayList<>(manager.entries));
                }
                break;
            case 2:
            case 5:
                callback.onEntriesChanged();
                break;
            case 3:
                callback.onPackageIconChanged();
                break;
            case 4:
                callback.onPackageSizeChanged((String) msg.obj);
                break;
            case 6:
                callback.onRunningStateChanged(Integer.valueOf(1).equals(msg.obj));
                break;
            case 7:
                callback.onLoadEntriesCompleted();
                break;
            default:
                break;
        }
    }
}
