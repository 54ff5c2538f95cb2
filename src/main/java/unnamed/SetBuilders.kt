/*
 * Reaches the standard library's internal SetBuilder, hidden behind a Set type, to build sets and
 * singleton sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Collections
import kotlin.collections.builders.SetBuilder

@PublishedApi
internal fun <E> build(builder: Set<E>): Set<E> {
    // Casts, so any set not made by createSetBuilder fails here.
    return (builder as SetBuilder<E>).build()
}

@PublishedApi
internal fun <E> createSetBuilder(capacity: Int): Set<E> = SetBuilder<E>(capacity)

fun <T> setOf(element: T): Set<T> {
    return Collections.singleton(element)
}
