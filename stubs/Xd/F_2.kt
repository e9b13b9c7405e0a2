// Stand-in for kotlinx.coroutines' Deferred under its R8 name, called member only: v waits for the value (await).
package Xd

interface F_2<T> {
    suspend fun v(): T
}
