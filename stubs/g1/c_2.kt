// Stand-in for Compose text's AnnotatedString.Builder.MutableRange under its R8 name: a span style (g1.E_2) from
// start to end of the built text; the defaults mask leaves the tag empty.
package g1

@Suppress("UNUSED_PARAMETER")
class c_2(@JvmField val item: E_2, @JvmField val start: Int, @JvmField val end: Int, defaults: Int)
