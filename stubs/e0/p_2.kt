// Stand-in for Material 3's DrawerValue under its R8 name.
package e0

enum class p_2 {
    Closed,
    Open,
}
