// Stand-in for an R8-renamed Compose callback: invoke() runs it.
package Q

fun interface d0_2 {
    fun invoke(): Any?
}
