// Stand-in for Compose UI's Fill draw style under its R8 name: b the one Fill.
package F0

object f_2 {
    @JvmField
    val b: c_2 = c_2()
}
