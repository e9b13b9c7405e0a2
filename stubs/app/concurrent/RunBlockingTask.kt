// R8 name for kotlinx.coroutines' runBlocking with only a block (ViewActionHandler kind 12), handed on to it.
package app.concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

fun <T> runBlockingTask(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
