// Stand-in for the Compose text library's LinkAnnotation.Url under its R8 name: a is the URL, b the link's styles
// (null until they are set), c the interaction listener.
package g1

class l_2(@JvmField val a: String, @JvmField val b: K_2?, @JvmField val c: Any?) : b_2()
