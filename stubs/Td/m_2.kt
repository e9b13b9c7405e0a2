// Stand-in for an R8-renamed kotlin.sequences helper: U(next, seed) is generateSequence(seed, next).
package Td

object m_2 {
    @JvmStatic
    fun U(next: (Any?) -> Any?, seed: Any?): Sequence<Any?> = generateSequence(seed) { next(it) }
}
