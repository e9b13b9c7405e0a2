package app.viewmodel.extras

/**
 * Mutable [CreationExtras].
 *
 * @param [initialExtras] Initial contents of the newly created instance.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras,
) : CreationExtras() {

    /**
     * Copies the initial entries once at construction, so later changes to initialExtras do not
     * appear here.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns the value of the key with the type argument.
     *
     * @param key The key whose associated value is to be returned.
     * @return the value to which the specified key is mapped, or `null` if this map contains no mapping for the key.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Any> get(key: Key<T>): T? = extras[key] as T?
}
