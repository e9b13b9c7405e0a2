// Stand-in for Compose UI's Alignment.Vertical under its R8 name: a(size, space) is align.
package w0

fun interface g_2 {
    fun a(size: Int, space: Int): Int
}
