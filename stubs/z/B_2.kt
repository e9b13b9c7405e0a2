// Stand-in for androidx.collection's MutableObjectIntMap under its R8 name: set(key, value) stores an int under a
// key.
package z

class B_2 {
    private val values = HashMap<Any?, Int>()

    operator fun set(key: Any?, value: Int) {
        values[key] = value
    }
}
