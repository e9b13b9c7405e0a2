// Stand-in for an R8-merged helper class; s0() is kotlin's lazy { } (synchronized).
package C5

import xd.q_2

object e_2 {
    @JvmStatic
    fun <T> s0(initializer: () -> T): q_2<T> = object : q_2<T>, Lazy<T> by lazy(initializer) {}
}
