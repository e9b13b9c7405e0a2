package app.viewmodel.extras

/**
 * Extended information for creating a new `ViewModel`. It provides the `ViewModelProvider`
 * with objects useful for creating `ViewModel`s.
 *
 * `CreationExtras` is a map-like object where the key is two parts:
 * - Normal [Map.Entry.key] object.
 * - The [phantom type][Type] of the entry. Usually the [Type] is never used in runtime and
 * it needed only to support type-safe API.
 *
 * To create a new instance of `CreationExtras` use [MutableCreationExtras].
 *
 */
abstract class CreationExtras {
    /**
     * Backing map.
     */
    val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the value of the key with the type argument.
     *
     * @param key The key whose associated value is to be returned.
     * @return the value to which the specified key is mapped, or `null` if this map contains no mapping for the key.
     */
    abstract operator fun <T : Any> get(key: Key<T>): T?

    /**
     * Compares the specified object with this `CreationExtras` instance for equality. Returns `true` if the given object is
     * also a `CreationExtras` instance and the two `CreationExtras` instances have the equal backing maps.
     *
     * @param other The object to compare this `CreationExtras` instance against.
     * @return `true` if the given object is a `CreationExtras` instance and the backing maps are equal, `false` otherwise.
     * @see Map.equals
     */
    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    /**
     * Returns the hash code value for this `CreationExtras` instance.
     *
     * @return The hash code value for this instance.
     * @see Map.hashCode
     */
    override fun hashCode(): Int = extras.hashCode()

    /**
     * Returns a string representation of this `CreationExtras` instance. The string representation includes the string representation of the backing map.
     *
     * @return A string representation of this instance.
     * @see Map.toString
     */
    override fun toString(): String = "CreationExtras(extras=$extras)"
}
