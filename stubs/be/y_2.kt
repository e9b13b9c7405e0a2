// Stand-in for kotlinx.coroutines' SafeCollector under its R8 name: t is the collector's context.
package be

import kotlin.coroutines.CoroutineContext

class y_2(@JvmField val t: CoroutineContext)
