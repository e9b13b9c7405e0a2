// Stand-in for an R8-renamed Material 3 callback: invoke() runs it.
package e0

fun interface r_2 {
    fun invoke(): Any?
}
