// Stand-in for Compose UI's DrawScope helpers under their R8 name: j (a rect drawn with a brush) draws
// nothing in this stand-in.
package F0

object d_2 {
    @JvmStatic
    fun j(scope: Any?, brush: D0.o, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
    }
}
