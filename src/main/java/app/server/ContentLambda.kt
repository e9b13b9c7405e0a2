/*
 * Builds a composable lambda whose behaviour depends on which constructor created it. Variant 0
 * reads a search field state and, when its query is non-empty, draws a themed icon wired to the
 * supplied clear callback. Variant 1 keeps a banner effect tied to the passed banner and draws
 * that banner through BannerComposables.content, or else whatever banner the MutableState
 * currently holds. Both variants take a scope, the composer h0.s_2 and an Int of change flags as
 * their three arguments, and both return Unit. The constructor arguments are stored untyped in
 * first and second and cast back inside invoke, so each variant depends on the constructor that
 * set it.
 */
package app.server

import androidx.compose.foundation.layout.RowScope as d0_2

import androidx.lifecycle.L_2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import app.banner.Banner
import app.banner.BannerComposables
import app.banner.BannerEffect
import searchbar.SearchFieldState
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.valtavo.onesvpn.R
import ui.components.IconView
import ui.icon.IconState

/**
 * Composable content lambda: variant 0 draws the clear icon of a text input,
 * variant 1 shows the current banner inside AnimatedVisibility.
 */
class ContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 1 for the banner form and 0 for the clear-icon form. invoke
     * treats any value other than 0 as the banner form.
     */
    val variant: Int
    /**
     * Holds the banner in variant 1 or the inputState holder in variant 0, while second holds the
     * MutableState or the onClear callback. The casts in invoke assume this pairing.
     */
    val first: Any?
    val second: Any?

    constructor(banner: Banner?, bannerState: MutableState<*>) {
        variant = 1
        val content = BannerComposables.content
        first = banner
        second = bannerState
    }

    constructor(inputState: L_2<*>, onClear: () -> Unit) {
        variant = 0
        first = inputState
        second = onClear
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as d0_2
                val composer = o1 as h0.s_2
                val changed = (o2 as Number).toInt()
                // Drawing is skipped only when bit 0x10 of changed is set, bit 0x01 is clear and
                // composer.A() returns true. For example, changed = 16 consults A(), while changed
                // = 17 or 0 always draws.
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // A null state value draws nothing and also leaves out the W/p pair below.
                    val value = android.support.v4.media.session.b_2.w(first as L_2<*>, composer, 0).value as SearchFieldState?
                    if (value != null) {
                        // This call is matched by p(false) below whether or not the icon is drawn,
                        // so the two calls must stay paired.
                        composer.W(-463928712)
                        // An empty query such as "" shows no icon, and a single character is
                        // enough to show it.
                        if (value.query.length > 0) {
                            val c = AppTheme.LocalDimens
                            val clearIconSize = (composer.j(c) as AppDimens).clearIconSize
                            val clearIconMargin = (composer.j(c) as AppDimens).clearIconMargin
                            val clearIconPadding = (composer.j(c) as AppDimens).clearIconPadding
                            // Size, margin and padding come from the LocalDimens values read
                            // above. The colour comes from the primary container value, and
                            // onClear is handed over as the fourth argument.
                            IconView(
                                null,
                                IconState(
                                    R.drawable.ic_gb_info,
                                    s1.f_2(clearIconMargin),
                                    s1.f_2(clearIconSize),
                                    s1.f_2(clearIconPadding),
                                ),
                                ((composer.j(AppTheme.LocalColors) as AppColors).primaryContainer.value as D0.r_2).a,
                                second as () -> Unit,
                                composer,
                                0,
                                1,
                            )
                        }
                        composer.p(false)
                    }
                }
                return Unit
            }

            else -> {
                val currentState = o as androidx.compose.animation.AnimatedVisibilityScope
                val composer = o1 as h0.s_2
                (o2 as Number).toInt()
                composer.W(1096102465)
                val banner = first as Banner?
                val changed = composer.h(banner)
                var remembered = composer.L()
                var shown: Unit? = null
                val bannerState = second as MutableState<*>
                // A new effect lambda capturing the current banner and state is built and stored
                // with h0 only when h(banner) reports a change or L() returns the h0.n.a marker.
                // Otherwise the lambda returned by L() is reused.
                if (changed || remembered === h0.n.a) {
                    @Suppress("UNCHECKED_CAST")
                    val effect: suspend CoroutineScope.() -> Unit = { BannerEffect(banner, bannerState as MutableState<Banner?>) }
                    remembered = effect
                    composer.h0(remembered)
                }
                val effect = remembered as Function2<Any?, Any?, Any?>
                composer.p(false)
                // The effect lambda is handed to h0.i_2.f together with banner.
                h0.i_2.f(effect, composer, banner)
                composer.W(1096117117)
                val content = BannerComposables.content
                // A non-null banner argument takes precedence, and shown records that it was drawn
                // so the state's banner is not drawn as well.
                if (banner != null) {
                    content.invoke(banner, composer, 0)
                    shown = Unit
                }
                composer.p(false)
                // Falls back to the banner held in the state when no banner was passed in.
                if (shown == null) {
                    // When both the argument and the state hold null, nothing is drawn.
                    val value = bannerState.value as Banner?
                    if (value != null) {
                        content.invoke(value, composer, 0)
                    }
                }
                return Unit
            }
        }
    }
}

/** The search field's trailing clear icon is kind 0 of this class. */
typealias SearchTrailingContent = ContentLambda
