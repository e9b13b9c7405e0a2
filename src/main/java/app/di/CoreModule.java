package app.di;

/**
 * Carries no state. Single-argument LazyProvider creates a new one per get.
 */
public final class CoreModule {}
