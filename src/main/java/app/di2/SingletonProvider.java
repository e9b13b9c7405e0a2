package app.di2;

import inject.Provider;

/**
 * This marker adds no methods.
 */
public interface SingletonProvider extends Provider {}
