// Stand-in for Navigation's NavOptionsBuilder under its R8 name: a the pop-up animation pair, d the pop-up-to id,
// e inclusive.
package O3

class D_2 {
    class Anim {
        @JvmField
        var a: Int = 0

        @JvmField
        var b: Int = 0
    }

    @JvmField
    val a = Anim()

    @JvmField
    var d: Int = -1

    @JvmField
    var e: Boolean = false
}
