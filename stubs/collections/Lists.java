package collections;

import java.util.Arrays;
import java.util.List;

/** Stands for Kotlin's listOf(vararg) under a readable rename: toList gives the array as a list. */
public final class Lists {
    private Lists() {}

    public static <T> List<T> toList(T[] items) {
        return Arrays.asList(items);
    }
}
