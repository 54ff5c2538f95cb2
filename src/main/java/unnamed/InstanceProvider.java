package unnamed;

/**
 * Supplies instances of a type.
 *
 * @param <T> The type parameter to provide an instance of.
 */
public interface InstanceProvider<T> {
  T get();
}
