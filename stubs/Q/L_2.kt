// Stand-in for Compose foundation's selection Handle under its R8 name.
package Q

/**
 * Only Cursor here; Compose foundation's Handle also has SelectionStart and SelectionEnd.
 */
enum class L_2 {
    Cursor,
}
