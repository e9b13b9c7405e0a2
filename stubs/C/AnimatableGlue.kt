// Stand-ins for R8-renamed Compose animation glue that EventCollector kind 9 calls: the Animatable
// (d_2), its mutex-guarded update (S_2.a) and the snap to a target (c_2); called members only.
package C

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class d_2(@JvmField var value: Any?) {
    @JvmField val f = Mutex()
    fun d(): Any? = value
}

object S_2 {
    @JvmStatic
    suspend fun a(mutex: Mutex, block: suspend () -> Unit) = mutex.withLock { block() }
}

class c_2(private val animatable: d_2, private val target: Any?, private val completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() { animatable.value = target }
}
