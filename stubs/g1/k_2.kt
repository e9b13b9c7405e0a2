// Stand-in for the Compose text library's LinkAnnotation.Clickable under its R8 name: a is the tag, b the
// interaction listener (null until one is set), c the link's styles.
package g1

class k_2(@JvmField val a: String, @JvmField val b: K_2?, @JvmField val c: Any?) : b_2()
