package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The keep-alive service's own bus, apart from EventBus's default one (a subscriber may be on both).
 * Each refresh tells its subscribers to bring the listener's state, and so the persistent notification, up to date.
 */
public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    private final EventBus bus = EventBus.builder().build();

    private AppEventBus() {
    }

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void refresh() {
        bus.post(new ListenerStateEvent());
    }
}
