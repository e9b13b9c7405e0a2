// Stands for kotlinx.coroutines' Job key under its R8 name: b is Job.Key.
package Xd

import kotlin.coroutines.CoroutineContext

object f0_2 {
    @JvmField
    val b: CoroutineContext.Key<*> = kotlinx.coroutines.Job
}
