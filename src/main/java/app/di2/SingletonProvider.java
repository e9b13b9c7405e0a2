package app.di2;

import inject.Provider;

/**
 * This marker adds no methods. ScopedProvider.of accepts only this type.
 */
public interface SingletonProvider extends Provider {}
