package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus, EventBus's default one, under the names its callers use. */
public final class BusHolder {
    public static final EventBus instance = EventBus.getDefault();

    private BusHolder() {
    }

    public static EventBus get() {
        return instance;
    }

    public static EventBus getInstance() {
        return instance;
    }

    public static EventBus getDefault() {
        return instance;
    }

    public static EventBus getBus() {
        return instance;
    }
}
