// Stands in for DivKit's Disposable (the Yandex SDK's layout engine), as SubscriptionUtils uses it.
package com.yandex.div.core;

import java.io.Closeable;

public interface Disposable extends Closeable {

    /** Closes nothing. */
    Disposable NULL = () -> { };

    @Override
    void close();
}
