// Stand-in for an R8-renamed androidx name: androidx.lifecycle.m0_2 is ViewModelProvider.Factory
// with its create methods under the short names a/b/c; the real create calls hand on to them.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.extras.MutableCreationExtras

interface m0_2 : ViewModelProvider.Factory {
    /** create(modelClass) */
    fun a(modelClass: Class<*>): ViewModel =
        throw UnsupportedOperationException("Factory.create(String) is unsupported: this Factory needs CreationExtras")

    /** create(modelClass, extras) */
    fun b(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel = a(modelClass)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = a(modelClass) as T

    /**
     * An override of b gets an empty MutableCreationExtras, not the extras passed in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        b(modelClass, MutableCreationExtras()) as T
}
