// Stands in for Yandex AppMetrica's DoNotInline marker (SubscriptionReader carries it).
package com.yandex.metrica;

public @interface DoNotInline {
}
