/*
 * A negative count means unbounded: requestUpTo then requests Long.MAX_VALUE, and createQueue
 * returns a growable linked-array queue with link size -opnum instead of a fixed-capacity array
 * queue.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import org.reactivestreams.Subscription;

public final class QueueFactory {

    public static void requestUpTo(Subscription subscription, int n) {
        subscription.request(n < 0 ? Long.MAX_VALUE : n);
    }

    public static <T> SimplePlainQueue<T> createQueue(int opnum) {
        if (opnum < 0) {
            return new SpscLinkedArrayQueue<>(-opnum);
        }
        return new SpscArrayQueue<>(opnum);
    }
}
