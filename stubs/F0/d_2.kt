// Stand-in for Compose UI's DrawScope under its R8 name: l0() its draw context (n() the canvas), d() its packed
// size; j (a rect drawn with a brush) draws nothing in this stand-in.
package F0

interface d_2 {
    fun l0(): Context

    fun d(): Long

    interface Context {
        fun n(): D0.a_2
    }

    companion object {
        @JvmStatic
        fun j(scope: Any?, brush: D0.o, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
        }
    }
}
