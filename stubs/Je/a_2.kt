// Stand-in for an R8-renamed fragment helper: q(fragment) gives the fragment's arguments (as ReviewFragment's
// screenArguments reads them).
package Je

import androidx.fragment.app.Fragment

object a_2 {
    @JvmStatic
    fun q(fragment: Fragment): Any? = fragment.requireArguments()
}
