/*
 * Read-only map entry that follows Map.Entry equality, hashing and "key=value" formatting only
 * when type is 0; any other type falls back to Object's identity behavior.
 */
package trie

open class ImmutableMapEntry(private val type: Int, final override val key: Any?, override val value: Any?) :
    Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean = when (type) {
        0 -> other is Map.Entry<*, *> && other.key == key && other.value == value
        else -> super.equals(other)
    }

    override fun hashCode(): Int = when (type) {
        0 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    override fun toString(): String = when (type) {
        0 -> "$key=$value"
        else -> super.toString()
    }
}
