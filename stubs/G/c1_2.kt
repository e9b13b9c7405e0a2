// Stand-in for Compose foundation's scrollable container node under its R8 name: p whether it is enabled.
package G

interface c1_2 {
    val p: Boolean
}
