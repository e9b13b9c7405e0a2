// Stand-in for an R8-renamed check helper that Navigation's state restore calls with the key of a missing saved
// value before it throws; it does nothing here.
package t5

object i_2 {
    @JvmStatic
    fun q(key: String) {
    }
}
