package collections;

/** Stand-in for an R8-renamed library singleton (an empty set of entries) that DispatchingThunk (kind 6) passes on. */
public final class EmptyEntries {
    public static final EmptyEntries INSTANCE = new EmptyEntries();

    private EmptyEntries() {}
}
