// Stand-in for Compose foundation's ScrollScope under its R8 name: a(delta) scrolls by delta and returns what was consumed.
package G

fun interface b1_2 {
    fun a(delta: Float): Float
}
