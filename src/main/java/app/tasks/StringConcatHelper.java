/*
 * combineHash adds the long's hash to the running value and then multiplies by the factor. For
 * example, hash 1, factor 31 and value 2 give (1 + 2) * 31 = 93. Int overflow wraps around.
 */
package app.tasks;

/** Hash folding for generated hashCode methods. */
public final class StringConcatHelper {

    private StringConcatHelper() {
    }

    /** Adds the value's hash to the running hash, then multiplies by the factor for the next field. */
    public static int combineHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
