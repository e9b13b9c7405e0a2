// Stand-in for Compose UI's Placeable under its R8 name: placedAt is where it was placed.
package T0

open class b0_2 {
    @JvmField
    var placedAt: Long = 0L
}
