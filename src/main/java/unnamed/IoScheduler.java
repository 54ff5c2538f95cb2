package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's I/O scheduler under the names its callers use. */
public final class IoScheduler {

    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
