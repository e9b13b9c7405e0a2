// Stand-in for an R8-renamed activity-result launcher holder: a the launcher, b the fallback.
package h

class b_2(@JvmField val a: Any?, @JvmField val b: Fallback?) {
    fun interface Fallback {
        fun b(input: Any?)
    }
}
