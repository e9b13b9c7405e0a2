/*
 * Routes Animator callbacks to one of several owners. Each instance pairs a target object with a
 * kind, and each overridden callback casts the target to the type that kind expects before acting.
 * Only kind 9 reacts to animation start and only kind 6 to cancel; every other kind falls back to
 * the adapter's empty default there. On end, each listed kind resets or finishes its owner's
 * state, and any unlisted kind, kind 9 included, is treated as a tinted drawable.
 */
package app.ui.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.velvovik.internal.integration.IntegrationPageActivity
import com.velvovik.internal.integration.i_2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import drawable.TintedDrawable
import panel.AnimatedPanel
import tint.TintEntry
import transition.TransitionRunner

// One listener shared by several owners; [kind] selects which owner's callback runs.
class AnimatorDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            9 -> {
                val drawable = target as TintedDrawable
                // The entries are copied first, so the loop walks a fixed snapshot while setTint
                // runs. Each entry with a tint list applies the colour for its state set, or the
                // list's default colour when nothing matches.
                val entries = ArrayList(drawable.entries)
                val count = entries.size
                for (index in 0 until count) {
                    val entryState = (entries[index] as TintEntry).state
                    val tint = entryState.tintList
                    if (tint != null) {
                        drawable.setTint(tint.getColorForState(entryState.stateSet, tint.defaultColor))
                    }
                }
            }

            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            6 -> {
                val actionBarOverlayLayout = target as ActionBarOverlayLayout
                // For kind 6, cancel and end clear the same two fields, so the layout ends in one
                // state whichever way the animation stops.
                actionBarOverlayLayout.x = null
                actionBarOverlayLayout.k = false
            }

            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            6 -> {
                val actionBarOverlayLayout = target as ActionBarOverlayLayout
                actionBarOverlayLayout.x = null
                actionBarOverlayLayout.k = false
            }
            0 -> {
                val fragment = target as IntegrationHostFragment
                // The view translation and the stored offset both go back to 0, so they agree once
                // the animation has finished.
                fragment.view.translationY = 0.0f
                fragment.updateOffset(0.0f)
            }
            1 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.a(5)
                val ref = sideSheetBehavior.p
                // requestLayout runs only when the reference and the object it holds are both
                // non-null. Kind 8 below follows the same rule.
                if (ref != null && ref.get() != null) {
                    (sideSheetBehavior.p.get() as View).requestLayout()
                }
            }
            2 -> {
                val panel = target as AnimatedPanel
                // finishHide completes before the panel's animator is started again.
                panel.finishHide()
                panel.animator.start()
            }
            3 -> {
                val fragment = target as i_2
                val activity = fragment.getActivity()
                // The view is made visible only when the fragment's activity is an
                // IntegrationPageActivity; otherwise nothing happens.
                if (activity is IntegrationPageActivity) {
                    activity.findViewById<View>(2131362063).visibility = View.VISIBLE
                }
            }
            4 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.k = null
            }
            5 -> {
                val behavior = target as HideViewOnScrollBehavior<*>
                behavior.k = null
            }
            7 -> {
                val transitionRunner = target as TransitionRunner
                // After ending the runner, the listener removes itself from the animation, so
                // later runs of the same Animator do not call end again.
                transitionRunner.end()
                animation.removeListener(this)
            }
            8 -> {
                val sheetBehavior = target as BottomSheetBehavior<*>
                sheetBehavior.k(5)
                val ref = sheetBehavior.Y
                if (ref != null && ref.get() != null) {
                    (sheetBehavior.Y.get() as View).requestLayout()
                }
            }
            else -> {
                // Unlike the start branch, end applies each entry's whole tint list rather than a
                // colour for one state.
                val drawable = target as TintedDrawable
                val entries = ArrayList(drawable.entries)
                val count = entries.size
                for (index in 0 until count) {
                    val tint = (entries[index] as TintEntry).state.tintList
                    if (tint != null) {
                        drawable.setTintList(tint)
                    }
                }
            }
        }
    }
}
