// Stand-in for Material 3's DrawerDefaults under its R8 name: b is MaximumDrawerWidth, 360 dp.
package e0

object m_2 {
    @JvmField
    val b: Float = 360f
}
