/*
 * Lazily yields the leading elements of a sequence until the predicate first fails, using a
 * one-item lookahead.
 */
package unnamed

/**
 * Yields the elements of [sequence] as long as [predicate] holds for them.
 */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val iterator = sequence.iterator()

        // Once set to 0 it is never reset, so iteration stays finished even if later source
        // elements would pass; the failing element is consumed and dropped.
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: T? = null

        private fun calcNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        // Calling next without a prior hasNext computes the lookahead itself, then clears it so
        // the following call pulls a fresh element.
        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
