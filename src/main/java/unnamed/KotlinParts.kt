package unnamed

// Kotlin stdlib types under the names that the stdlib pieces of this package (ArityFunction, TriFunction,
// Function4, DefaultSequenceHolder, LazyDelegates) give them.

/** Kotlin's [Function]. */
typealias FunctionBase<R> = Function<R>

/** Kotlin's [Function]. */
typealias BaseFunction<R> = Function<R>

/** Kotlin's [Sequence]; one that gives no iterator of its own has no elements. */
interface SequenceBase<out T> : Sequence<T> {
    override fun iterator(): Iterator<T> = emptyList<T>().iterator()
}

/** Kotlin's lazy builders. */
object LazyFactory {
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)
}

/** Kotlin's already initialized lazy value. */
object LazyValues {
    fun <T> lazyOf(value: T): Lazy<T> = kotlin.lazyOf(value)
}
