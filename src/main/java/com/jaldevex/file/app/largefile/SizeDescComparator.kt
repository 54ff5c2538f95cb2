/*
 * Swapping the operands makes items 5 and 9 compare positive, so the 9 comes first.
 */
package com.jaldevex.file.app.largefile

import unnamed.LargeFileItem

// Compare file sizes (descending order)
class SizeDescComparator : Comparator<LargeFileItem> {

    override fun compare(o1: LargeFileItem, o2: LargeFileItem): Int {
        return compareValues(o2.file.size, o1.file.size)
    }
}
