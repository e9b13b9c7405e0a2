// Stands in for an R8-renamed name of Dagger's Lazy: a dependency handed over lazily, read on first get().
package connection;

public interface ConnectionRepository<T> extends dagger.Lazy<T> {}
