// Stand-in for Navigation's NavBackStackEntry under its R8 name: c the destination, i the implementation (g() the
// arguments, b whether the entry was added to the back stack, c the entry, k its lifecycle, m_3 its default
// view-model factory, lazily made); the entry owns its view models' store.
package O3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class i_2(@JvmField val c: w_2?, @JvmField val i: Impl) : ViewModelStoreOwner {
    /**
     * Each entry holds its own store here, whereas Navigation's entry fetches it from its
     * controller's view model.
     */
    override val viewModelStore = ViewModelStore()

    class Impl(private val args: Any?) {
        @JvmField
        var b = false

        @JvmField
        var c: i_2? = null

        @JvmField
        var k: Any? = null

        @JvmField
        var m_3: Any? = null

        fun g(): Any? = args
    }
}
