package unnamed;

/** Asks the keep-alive service to run the keep-alive library's starter again. */
public class ServiceRestartEvent {
}
