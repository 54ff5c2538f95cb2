package unnamed

/** Kotlin's [Sequence] as DefaultSequenceHolder builds on it; one that gives no iterator of its own has no elements. */
interface SequenceBase<out T> : Sequence<T> {
    override fun iterator(): Iterator<T> = emptyList<T>().iterator()
}
