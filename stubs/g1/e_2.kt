// Stand-in for the Compose text library's AnnotatedString.Range under its R8 name: a is the annotation, b and c the
// start and end of the range. a(range, item, start, defaults) is its copy: bit 2 of defaults keeps the start, and
// the end always stays.
package g1

class e_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Int) {
    companion object {
        @JvmStatic
        fun a(range: e_2, item: Any?, start: Int, defaults: Int): e_2 =
            e_2(item, if (defaults and 2 != 0) range.b else start, range.c)
    }
}
