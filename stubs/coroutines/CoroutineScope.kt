// Stand-ins for R8-renamed kotlinx.coroutines names: CoroutineScope and CoroutineStart (StartMode), the real ones.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias StartMode = kotlinx.coroutines.CoroutineStart
