// Stand-in for androidx.loader's load task under an R8-merged name, called members only: the started and
// cancelled flags, the loader whose onLoadInBackground runs, and postResult, which hands the result on; its status,
// and the loader's dispatch of the finished result (cancelled or complete), which DispatchTask (kind 0) calls.
package app.tasks2

import java.util.concurrent.atomic.AtomicBoolean

abstract class ProxyService(@JvmField val loader: Loader) {
    @JvmField
    val started = AtomicBoolean()

    @JvmField
    val cancelled = AtomicBoolean()

    @JvmField
    var status = 0

    abstract fun postResult(data: Any?)

    interface Loader {
        fun onLoadInBackground(): Any?

        fun dispatchOnCancelled(task: ProxyService, data: Any?)

        fun dispatchOnLoadComplete(task: ProxyService, data: Any?)
    }
}
