package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/** The RxJava 2 {@link Observable}s that screens start their background work and timers from. */
public final class BackgroundTask {

    private BackgroundTask() {
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return Observable.create(source);
    }

    public static <T> Observable<T> just(T item) {
        return Observable.just(item);
    }

    public static Observable<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return Observable.interval(initialDelay, period, unit);
    }

    public static Observable<Long> interval(long period, TimeUnit unit) {
        return Observable.interval(period, unit);
    }

    /** One tick after {@code delay}. */
    public static Observable<Long> delay(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }

    /** A tick count every {@code minutes} minutes, for as long as it is subscribed. */
    public static Observable<Integer> timer(int minutes) {
        return Observable.interval(minutes, TimeUnit.MINUTES).map(Long::intValue);
    }
}
