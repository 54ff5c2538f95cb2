/*
 * Requires a parallelism level of at least one, otherwise throws IllegalArgumentException.
 */
package unnamed

internal fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}
