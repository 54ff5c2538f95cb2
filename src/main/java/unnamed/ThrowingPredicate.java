package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one argument. This is the
 * {@code java.util.function.Predicate} functional interface
 * but allows to throw an exception.
 *
 * @param <T> The type of the input to the predicate.
 *
 */
public interface ThrowingPredicate<T> {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param arg The input argument
     * @return If the input argument matches the predicate or not.
     */
    boolean test(T arg) throws Exception;

}
