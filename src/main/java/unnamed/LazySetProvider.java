/*
 * Supplies one set built lazily from a group of providers. The first get creates the set, fills it
 * by calling each pending provider once, and then clears pending. Providers added before that
 * first get are queued; ones added afterward are resolved into the set at once.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazySetProvider<T> implements InstanceProvider<Set<T>> {
  private volatile Set<T> value = null;
  private volatile Set<InstanceProvider<T>> pending = Collections.newSetFromMap(
          new ConcurrentHashMap<InstanceProvider<T>, Boolean>()
  );

  static LazySetProvider<?> of(Collection<InstanceProvider<?>> providers) {
    // The raw cast reuses the collection as a typed one without copying, and no element is
    // checked.
    Set set = (Set) providers;
    return new LazySetProvider<>(set);
  }

  LazySetProvider(Collection<InstanceProvider<T>> providers) {
    pending.addAll(providers);
  }

  private synchronized void resolvePending() {
    for (InstanceProvider<T> provider : pending) {
      value.add(provider.get());
    }
    pending = null;
  }

  @Override
  public Set<T> get() {
    // pending is cleared only once every provider's instance is in the set
    if (pending != null) {
      synchronized (this) {
        if (value == null) {
          value = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
          resolvePending();
        }
      }
    }

    // Callers get a read-only view, but elements from later addProvider calls still show through
    // it.
    return Collections.unmodifiableSet(value);
  }

  synchronized void addProvider(InstanceProvider<T> provider) {
    if (value == null) {
      pending.add(provider);
    } else {
      value.add(provider.get());
    }
  }
}
