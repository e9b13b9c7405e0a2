// Stand-in for an R8-renamed global-layout observer: it calls the listener's value (a function) on each layout.
package Pb

import android.view.View
import android.view.ViewTreeObserver

class b_2(private val view: View, private val listener: androidx.compose.runtime.MutableState<*>) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (listener.value as? (View) -> Any?)?.invoke(view)
    }
}
