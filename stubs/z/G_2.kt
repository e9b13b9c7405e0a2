// Stand-in for androidx.collection's MutableScatterMap under its R8 name: g(key) reads, m(key, value) writes.
package z

class G_2 {
    private val entries = HashMap<Any?, Any?>()

    fun g(key: Any?): Any? = entries[key]

    fun m(key: Any?, value: Any?) {
        entries[key] = value
    }
}
