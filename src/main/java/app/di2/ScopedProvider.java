/*
 * Lazy memoizing Provider: wrap places a Dagger provider behind one that calls it on first get and
 * then keeps returning the stored instance.
 */
package app.di2;

import inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel for no instance yet, distinct from null so that a null result still counts as
     * stored.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile dagger.internal.Provider factory;
    public volatile Object instance;

    public static Provider wrap(dagger.internal.Provider delegate) {
        // An already scoped delegate is returned as is rather than wrapped a second time.
        if ((Object) delegate instanceof ScopedProvider) {
            return (Provider) delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNINITIALIZED;
        provider.factory = delegate;
        return provider;
    }

    @Override
    public Object get() {
        Object val = instance;
        if (val == UNINITIALIZED) {
            // Double-checked locking: the volatile read above skips the lock once set, and the
            // second read under the lock stops two threads from both calling the factory.
            synchronized (this) {
                val = instance;
                if (val == UNINITIALIZED) {
                    val = factory.get();
                    Object current = instance;
                    // A recursive get during factory.get may already have stored an instance; the
                    // same object is accepted, a different one is an error.
                    if (current != UNINITIALIZED && current != val) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current
                                        + " & "
                                        + val
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = val;
                    // The factory is released once the instance is set, since it is never called
                    // again.
                    factory = null;
                }
            }
        }
        return val;
    }
}
