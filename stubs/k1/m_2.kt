// Stand-in for the Compose text library's async font load block under its R8 name: it hands the loader's
// typeface so far to its completion callback.
package k1

import kotlinx.coroutines.CoroutineScope

class m_2(private val load: c_2, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        load.e(load.b)
    }
}
