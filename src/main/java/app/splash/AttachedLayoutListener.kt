package app.splash

import android.view.View
import app.splashscreen.SplashHelper
import app.tasks.DeferredTask
import app.transition.SplashConfig

/**
 * Listener that waits for the view to be attached, then posts the pending splash animation,
 * if there is one, on the splash view.
 */
class AttachedLayoutListener(
    private val owner: BaseViewModel,
    private val splashConfig: SplashConfig
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout passes before attachment are ignored, and the listener stays registered until a
        // pass arrives while attached.
        if (!view.isAttachedToWindow) {
            return
        }
        // Removed first, so the work below runs at most once per registration.
        view.removeOnLayoutChangeListener(this)
        val config = splashConfig
        owner.state
        val animation = owner.animation
        if (animation != null) {
            // Run the pending animation only once
            owner.animation = null
            (config.helper as SplashHelper).rootView().postOnAnimation(DeferredTask(27, config, animation))
        }
    }
}
