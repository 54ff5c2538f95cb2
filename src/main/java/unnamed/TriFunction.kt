/*
 * A three-argument function type that a lambda can implement through SAM conversion.
 */
package unnamed

fun interface TriFunction<P1, P2, P3, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
