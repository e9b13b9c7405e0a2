package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Fragment helpers of the sheets' merged actions. */
object CloseableUtils {
    /** The store that holds the fragment's view models. */
    @JvmStatic
    fun forFragment(fragment: Fragment): ViewModelStore = fragment.viewModelStore
}
