// Stand-in for Yandex Div's ReleaseManager: a is its lifecycle callback; an owner that reaches ON_DESTROY is
// recorded as released.
package com.yandex.div.core.view2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ReleaseManager {
    val released = mutableSetOf<LifecycleOwner>()

    companion object {
        @JvmStatic
        fun a(manager: ReleaseManager, owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) manager.released += owner
        }
    }
}
