package unnamed

/**
 * Returns a string message for when a random range is invalid/empty.
 *
 * @param from the start of the range (inclusive)
 * @param until the end of the range (exclusive)
 */
internal fun randomRangeError(from: Any, until: Any): String {
    return "Random range is empty: [" + from + ", " + until + ")."
}

internal fun checkRangeDouble(from: Double, until: Double) {
    if (!(until > from)) {
        throw IllegalArgumentException(randomRangeError(from, until))
    }
}

internal fun checkRangeInt(from: Int, until: Int) {
    if (!(until > from)) {
        throw IllegalArgumentException(randomRangeError(from, until))
    }
}

internal fun checkRangeLong(from: Long, until: Long) {
    if (!(until > from)) {
        throw IllegalArgumentException(randomRangeError(from, until))
    }
}

internal fun floorLog2(value: Int): Int =
    31 - value.countLeadingZeroBits()

/**
 * Takes the upper [bitCount] bits of this value, or 0 when [bitCount] is 0.
 */
internal fun Int.shiftRightMasked(bitCount: Int): Int =
    this.ushr(32 - bitCount) and (-bitCount).shr(31)
