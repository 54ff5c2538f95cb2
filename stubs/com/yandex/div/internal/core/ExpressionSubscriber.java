// Stands in for DivKit's ExpressionSubscriber (the Yandex SDK's layout engine), as SubscriptionUtils uses it.
package com.yandex.div.internal.core;

import com.yandex.div.core.Disposable;

import java.util.List;

public interface ExpressionSubscriber {

    List<Disposable> getSubscriptions();

    void closeAllSubscription();
}
