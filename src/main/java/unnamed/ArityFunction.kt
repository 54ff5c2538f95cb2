package unnamed

/**
 * Function of arbitrary arity
 *
 * @param R the return type of the function.
 */
public interface ArityFunction<out R> : Function<R> {
    /**
     * The arity of this function.
     */
    public val arity: Int
}
