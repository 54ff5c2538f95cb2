package unnamed;

import io.reactivex.internal.queue.SpscArrayQueue;

public final class QueueFactory {

    public static void requestUpTo(Subscription subscription, int n) {
        subscription.request(n < 0 ? Long.MAX_VALUE : n);
    }

    public static <T> PlainQueue<T> createQueue(int opnum) {
        if (opnum < 0) {
            return new BoundedQueue<>(-opnum);
        }
        return new SpscArrayQueue<>(opnum);
    }
}
