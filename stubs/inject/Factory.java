// Stands in for the R8-renamed name of Dagger's factory type; it is dagger.internal.Factory.
package inject;

public interface Factory<T> extends dagger.internal.Factory<T>, Provider<T> {}
