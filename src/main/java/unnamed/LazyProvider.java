package unnamed;

public class LazyProvider<T> implements InstanceProvider<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile InstanceProvider<T> delegate;
    private volatile Object value = UNINITIALIZED;

    public LazyProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    value = result;

                    // Null out the delegate since value is now set.
                    delegate = null;
                }
            }
        }

        // This will be safe, because result can be Object if and only if value is UNINITIALIZED,
        // so if value is no longer UNINITIALIZED, it must be of type T.
        return (T) result;
    }
}
