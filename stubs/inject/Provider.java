// Stands in for the R8-renamed name of Dagger's provider type; it is dagger.internal.Provider.
package inject;

public interface Provider<T> extends dagger.internal.Provider<T> {}
