/*
 * Supplies the splash screen's composable content, with type choosing between two bodies. A
 * non-zero type reads the view model's state and shows a type-0 instance inside an animated
 * visibility block. That block is visible only while the state equals UserAgreementSplashState.
 * Type 0 builds the accept, decline and support callbacks, keeps each in a composer slot, and
 * hands them to b_2.e.
 */
package app.support

import B.D_2
import com.valtavo.presentation.features.splash.SplashActivity
import androidx.compose.runtime.State

class SplashScreenContent(
    val activity: SplashActivity,
    val type: Int,
) : Function3<Any, h0.s_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any,
        composer: h0.s_2,
        changed: Int,
    ) {
        val empty = h0.n.a
        when (type) {
            0 -> {
                receiver as androidx.compose.animation.AnimatedVisibilityScope
                val viewModel = activity.viewModel as SplashViewModel
                composer.W(307218071)
                val viewModelChanged = composer.h(viewModel)
                var onAccept: Any? = composer.L()
                // The bound reference is rebuilt when composer.h(viewModel) returns true or the
                // slot still holds `empty`; otherwise the stored one is reused. The decline and
                // support blocks below follow the same rule.
                if (viewModelChanged || onAccept === empty) {
                    onAccept = viewModel::onUserAgreementAccepted
                    composer.h0(onAccept)
                }
                composer.p(false)
                val declineViewModel = activity.viewModel as SplashViewModel
                composer.W(307220343)
                val declineViewModelChanged = composer.h(declineViewModel)
                var onDecline: Any? = composer.L()
                if (declineViewModelChanged || onDecline === empty) {
                    onDecline = declineViewModel::onUserAgreementDeclined
                    composer.h0(onDecline)
                }
                composer.p(false)
                composer.W(307222634)
                val activityChanged = composer.h(activity)
                var onSupport: Any? = composer.L()
                if (activityChanged || onSupport === empty) {
                    onSupport = activity::openTelegramSupport
                    composer.h0(onSupport)
                }
                composer.p(false)
                android.support.v4.media.session.b_2.e(
                    null,
                    false,
                    onAccept as () -> Unit,
                    onDecline as () -> Unit,
                    onSupport as () -> Unit,
                    composer,
                    0,
                    3
                )
            }

            else -> {
                receiver as K.u_2
                // With changed = 0x10, changed and 0x11 is 16, so composer.R() runs only if
                // composer.A() also returns true; with changed = 0x11 the result is 17 and the
                // body always runs.
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val state: State<Any?> = android.support.v4.media.session.b_2.x(
                        (activity.viewModel as SplashViewModel).state,
                        InitialSplashState,
                        composer,
                        48
                    )
                    a.a_2.g(null, composer, 0)
                    // This is structural equality with UserAgreementSplashState; a state value
                    // that is not a SplashState makes the cast throw.
                    val isVisible = (state.value as SplashState) == UserAgreementSplashState
                    composer.W(46989244)
                    var enterOffset: Any? = composer.L()
                    // F4.j_2(9) has no changing inputs, so it is built only when the slot holds
                    // `empty` and is then read back; exitOffset below is handled the same way.
                    if (enterOffset === empty) {
                        enterOffset = F4.j_2(9)
                        composer.h0(enterOffset)
                    }
                    composer.p(false)
                    val enter: D_2 = B.y_2.d(null, enterOffset as (Int) -> Int, 1).a(B.y_2.a(null, 3))
                    composer.W(46991612)
                    var exitOffset: Any? = composer.L()
                    if (exitOffset === empty) {
                        exitOffset = F4.j_2(9)
                        composer.h0(exitOffset)
                    }
                    composer.p(false)
                    // The content argument wraps a new type-0 instance for the same activity, so
                    // both bodies read one activity and its view model.
                    B.m_2.b(
                        isVisible,
                        null,
                        enter,
                        B.y_2.e(null, exitOffset as (Int) -> Int, 1).a(B.y_2.b(null, 3)),
                        null,
                        p0.k_2.c(1772283763, SplashScreenContent(activity, 0), composer),
                        composer,
                        200064,
                        18
                    )
                }
            }
        }
    }
}
