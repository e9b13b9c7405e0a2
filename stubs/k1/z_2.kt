// Stand-in for the Compose text library's TypefaceRequest under its R8 name: a is the font family, b the weight,
// c the style, d the synthesis, e the resource loader's cache key.
package k1

data class z_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Any?,
)
