// Stand-in for androidx.collection's LruCache under its R8 name: get, put and remove by key.
package z

class s_2 {
    /**
     * Nothing is ever evicted here, unlike androidx's LruCache, which drops least recently used
     * entries once its maxSize is passed.
     */
    private val entries = LinkedHashMap<Any?, Any?>()

    fun get(key: Any?): Any? = entries[key]

    fun put(key: Any?, value: Any?): Any? = entries.put(key, value)

    fun remove(key: Any?): Any? = entries.remove(key)
}
