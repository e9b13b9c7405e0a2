package collect;

import java.util.Collection;

/** Stand-in for the media player's renamed immutable collection (Guava ImmutableCollection). */
public interface FixedCollection extends Collection<Object> {
}
