/*
 * get returns the same held value on every call, even when it is null.
 */
package inject

/** A provider of one instance given at construction, as a DI graph binds an instance it is handed. */
class ValueFactory(@JvmField val value: Any?) : Factory<Any?> {
    override fun get(): Any? = value
}
