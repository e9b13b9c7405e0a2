// Stand-in for Material's SwipeDismissBehavior (Material components are not among the build's libraries), as
// DispatchTask (its settle runnable) reads it: the drag helper a, the real ViewDragHelper. Called members only.
package com.google.android.material.behavior

import android.view.View
import androidx.customview.widget.ViewDragHelper

open class SwipeDismissBehavior<V : View> {
    @JvmField
    var a: ViewDragHelper? = null
}
