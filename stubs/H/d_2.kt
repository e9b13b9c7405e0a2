// Stand-in for an R8-renamed Compose foundation fling step callback: a(consumed) takes each consumed delta.
package H

fun interface d_2 {
    fun a(consumed: Float)
}
