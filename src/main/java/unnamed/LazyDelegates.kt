package unnamed

/**
 * Creates a [Lazy] for the [initializer] using the given thread safety [mode].
 */
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

/**
 * Creates a [Lazy] that is already initialized with the specified [value].
 */
fun <T> lazyOf(value: T): Lazy<T> = kotlin.lazyOf(value)

/**
 * Creates a [Lazy] for the [initializer] with the default thread safety mode.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
