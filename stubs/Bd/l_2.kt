// Stands for Kotlin's EmptyCoroutineContext under its R8 name: b is the empty context.
package Bd

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object l_2 {
    @JvmField
    val b: CoroutineContext = EmptyCoroutineContext
}
