// Stand-in for the Compose text library's typeface cache key under its R8 name: the font it is for.
package k1

data class e_2(private val font: Any?)
