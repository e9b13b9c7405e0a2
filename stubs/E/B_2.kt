// Stand-in for Compose foundation's BorderCache under its R8 name: the bitmap, canvas, draw scope and path a
// border draws with, kept between draws.
package E

class B_2 {
    @JvmField var a: D0.f_2? = null
    @JvmField var b: D0.a_2? = null
    @JvmField var c: F0.b_2? = null
    @JvmField var d: D0.h_2? = null
}
