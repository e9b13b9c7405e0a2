// Stand-ins for R8-renamed names of Guava's ListenableFuture and FutureCallback: the real ones.
package app.futures

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<*>

typealias ResultCallback = com.google.common.util.concurrent.FutureCallback<Any?>
