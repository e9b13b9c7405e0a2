// Stand-in for an R8-renamed library handle: e(value) completes it.
package ge

class c_2 {
    @JvmField
    var value: Any? = null

    fun e(result: Any?) {
        value = result
    }
}
