// Stand-in for the factory of Navigation's NavControllerViewModel under its R8 name: a makes an O3.o.
package O3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object p_2 {
    @JvmField
    val a = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = o() as T
    }
}
