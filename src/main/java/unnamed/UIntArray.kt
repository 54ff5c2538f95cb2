/*
 * Wraps an IntArray as a read-only Collection<UInt>. Each element is the same 32 bits read as
 * unsigned, so lookups and iteration convert with toInt and toUInt.
 */
package unnamed

import java.util.NoSuchElementException

@ExperimentalUnsignedTypes
internal inline class UIntArray
@PublishedApi
@ExperimentalUnsignedTypes
internal constructor(@PublishedApi internal val storage: IntArray) : Collection<UInt> {

    public override val size: Int get() = storage.size

    public override fun contains(element: UInt): Boolean {
        return storage.contains(element.toInt())
    }

    public override fun containsAll(elements: Collection<UInt>): Boolean {
        // Any element that is not a UInt makes the result false. An empty collection gives true.
        return (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }
    }

    public override fun isEmpty(): Boolean = storage.isEmpty()

    public override fun iterator(): Iterator<UInt> = UIntArrayIterator(storage)



    private class UIntArrayIterator(private val array: IntArray) : Iterator<UInt> {
        private var index = 0
        override fun hasNext() = index < array.size
        override fun next(): UInt {
            // Reading past the end throws, with the failing index as the message.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            return array[index++].toUInt()
        }
    }
}
