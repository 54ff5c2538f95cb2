/*
 * Helpers over an ExpressionSubscriber's subscription list. addSubscription stores a subscription
 * unless it is the Disposable.NULL placeholder, and disposeAll closes every stored one and then
 * empties the list, so none is closed twice.
 */
package unnamed;

import com.yandex.div.core.Disposable;
import com.yandex.div.internal.core.ExpressionSubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionUtils {
    public static void disposeAll(ExpressionSubscriber subscriber) {
        for (Disposable subscription : subscriber.getSubscriptions()) {
            subscription.close();
        }
        subscriber.getSubscriptions().clear();
    }

    public static void addSubscription(ExpressionSubscriber subscriber, Disposable subscription) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        if (subscription != Disposable.NULL) {
            subscriber.getSubscriptions().add(subscription);
        }
    }

    public static void closeAllSubscriptions(ExpressionSubscriber subscriber) {
        subscriber.closeAllSubscription();
    }
}
