// Stand-in for kotlinx.coroutines' ScopeCoroutine under its R8 name; only type checks use it.
package ce

open class q_2
