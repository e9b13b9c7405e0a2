// Stand-in for androidx.loader's load task under an R8-merged name, called members only: the started and
// cancelled flags, the loader whose onLoadInBackground runs, and postResult, which hands the result on.
package app.tasks2

import java.util.concurrent.atomic.AtomicBoolean

abstract class ProxyService(@JvmField val loader: Loader) {
    @JvmField
    val started = AtomicBoolean()

    @JvmField
    val cancelled = AtomicBoolean()

    abstract fun postResult(data: Any?)

    interface Loader {
        fun onLoadInBackground(): Any?
    }
}
