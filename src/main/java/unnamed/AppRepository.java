package unnamed;

import android.app.Application;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/** The app manager's source of installed apps: one background thread on which each list's AppSizeManager loads. */
public class AppRepository {
    private static AppRepository instance;
    private final Application application;
    private final Looper looper;

    private AppRepository(Application application) {
        this.application = application;
        HandlerThread thread = new HandlerThread(AppRepository.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        looper = thread.getLooper();
    }

    public static synchronized AppRepository getInstance(Application application) {
        if (instance == null) {
            instance = new AppRepository(application);
        }
        return instance;
    }

    public AppSizeManager register(SizeCallback callback) {
        return new AppSizeManager(callback, application, looper, 0);
    }

    public void start(AppSizeManager manager) {
        manager.deliverEvents(true);
        manager.setForeground(true);
    }

    public void stop(AppSizeManager manager) {
        manager.deliverEvents(false);
        manager.setForeground(false);
    }

    public void unregister(AppSizeManager manager) {
        stop(manager);
    }

    public void loadDetails(AppEntry entry) {
        entry.ensureIconLoaded(application, application.getPackageManager());
    }
}
