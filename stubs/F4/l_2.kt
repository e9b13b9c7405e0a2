// Stands for WorkManager's Data under its R8 name, called members only: a its values by key, b the empty Data.
package F4

class l_2(@JvmField val a: Map<String, Any?>) {
    companion object {
        @JvmField
        val b = l_2(emptyMap())
    }
}
