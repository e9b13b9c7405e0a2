// Stand-in for the Compose text library's AsyncFontListLoader under its R8 name: the fonts still to load, the
// typeface so far, the request, the cache, the completion callback and the platform adapter.
package k1

class c_2(
    @JvmField val a: List<*>,
    @JvmField var b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: (Any?) -> Any?,
    @JvmField val f: Any?,
)
