// Stand-in for Navigation's NavBackStackEntry under its R8 name: c the destination, i the implementation whose
// g() gives the arguments.
package O3

open class i_2(@JvmField val c: w_2?, @JvmField val i: Impl) {
    class Impl(private val args: Any?) {
        fun g(): Any? = args
    }
}
