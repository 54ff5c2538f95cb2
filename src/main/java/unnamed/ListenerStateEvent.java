package unnamed;

/** The notification listener's state changed: its switch or its access. */
public class ListenerStateEvent {
}
