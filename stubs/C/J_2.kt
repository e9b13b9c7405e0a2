// Stand-in for an R8-merged disposal lambda class: kind 5 removes a global-layout observer from its view; the
// other kinds' bodies are library glue that nothing here runs, so they do nothing.
package C

import android.view.View
import android.view.ViewTreeObserver

class J_2(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 5) {
            (a as View).viewTreeObserver.removeOnGlobalLayoutListener(b as ViewTreeObserver.OnGlobalLayoutListener)
        }
        return Unit
    }
}
