// Stand-in for Compose foundation's SelectionHandleAnchor under its R8 name.
package b0

enum class I_2 {
    Middle,
}
