// Stand-in for an R8-renamed androidx.activity back-handling controller, called members only: a the holder, b its
// source, f(enabled) turns it on or off.
package h

class a_2(@JvmField val a: Any?, @JvmField val b: Any?) {
    @JvmField
    var c = true

    fun f(enabled: Boolean) {
        c = enabled
    }
}
