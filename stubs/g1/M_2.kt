// Stand-in for Compose text's TextStyle under its R8 name, called members only: d the default style, c its line
// height style. a(base, ..., lineHeightStyle, mask) is its copy; the other arguments keep the base's values here.
package g1

import r1.i_2

class M_2(@JvmField val c: i_2?) {
    companion object {
        @JvmField
        val d = M_2(null)

        @JvmStatic
        fun a(
            base: M_2, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?,
            textAlign: Int, lineHeight: Long, lineHeightStyle: i_2?, mask: Int,
        ): M_2 = M_2(lineHeightStyle ?: base.c)
    }
}
