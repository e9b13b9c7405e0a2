// Stand-in for an R8-renamed input-field model that merged glue (AppUtils.renderAdComposable) draws: b the text, c
// single line, d the max lines, e the min lines, g and h both needed for the field to be enabled, i read-only.
package Tb

class h_2(
    @JvmField val b: String,
    @JvmField val c: Boolean,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
)
