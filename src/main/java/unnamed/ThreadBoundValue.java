package unnamed;

/**
 * Wrapper for a value to bind its usage to only one specific {@link Thread}.
 *
 * <p>{@link #getValue()} can be used only from the thread on which {@link ThreadBoundValue} was
 * created. {@link #hasValue()} is useful to check is current value available to the current thread.
 *
 * @param <T> Type of the value wrapped by the {@link ThreadBoundValue}.
 */
class ThreadBoundValue<T> {

  private final Thread ownerThread;
  private final T value;

  /** Construct a new value bound to current thread. */
  ThreadBoundValue (T value) {
    this.value = value;
    ownerThread = Thread.currentThread();
  }

  /**
   * Returns a value accessible only from a current thread.
   *
   * @throws IllegalStateException if current thread is not a {@code ownerThread} passed into
   *     {@link #ThreadBoundValue}.
   */
  public T getValue() {
    if (!hasValue()) {
      throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }
    return value;
  }

  /**
   * Checks is current {@link Thread} was used as {@code ownerThread} for {@link
   * #ThreadBoundValue}. Accessing to the value provided by {@link #getValue()} is available only in
   * such case.
   */
  public boolean hasValue() {
    return ownerThread == Thread.currentThread();
  }
}
