// Stand-in for an R8-renamed suspend block of a library: its body is library glue that does
// nothing in this stand-in.
package Tb

import kotlinx.coroutines.CoroutineScope

class b_2(private val scope: O.c_2, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = Unit
}
