// Stand-in for an R8-renamed library class that a disposable effect attaches a View to (SwitchLambda kind 18).
package modifiers

import android.view.View

class ViewAttacher {
    var view: View? = null

    fun attach(view: View) {
        this.view = view
    }
}
