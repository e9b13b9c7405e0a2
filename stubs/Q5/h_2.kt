// Stand-in for an R8-renamed bottom sheet dialog fragment of a library (Q5.h_2), as DialogClickListener (kind 2) uses
// it: d(flag) builds its content view, l is the value it keeps and k(value) applies it. Their work cannot be seen
// from the call, so they are left abstract; dialog is the real DialogFragment's.
package Q5

import android.view.View
import androidx.fragment.app.DialogFragment

abstract class h_2 : DialogFragment() {
    @JvmField
    var l: Any? = null

    abstract fun d(flag: Boolean): View

    abstract fun k(value: Any)
}
