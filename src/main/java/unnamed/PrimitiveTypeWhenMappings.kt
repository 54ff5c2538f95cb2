/*
 * Maps each PrimitiveType ordinal to a branch number from 1 to 8, so code can switch on a
 * precomputed int.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class PrimitiveTypeWhenMappings {
    companion object {
        // Branch number of each primitive type, indexed by its ordinal
        @JvmField
        val primitiveTypeCases = IntArray(PrimitiveType.values().size).also {
            it[PrimitiveType.BOOLEAN.ordinal] = 1
            it[PrimitiveType.CHAR.ordinal] = 2
            it[PrimitiveType.BYTE.ordinal] = 3
            it[PrimitiveType.SHORT.ordinal] = 4
            it[PrimitiveType.INT.ordinal] = 5
            it[PrimitiveType.FLOAT.ordinal] = 6
            it[PrimitiveType.LONG.ordinal] = 7
            it[PrimitiveType.DOUBLE.ordinal] = 8
        }
    }
}
