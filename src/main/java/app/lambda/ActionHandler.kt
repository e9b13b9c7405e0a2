/*
 * Routes one incoming argument to one of many behaviours, chosen by the integer arity fixed when
 * the handler is built. Each branch casts the captured receiver and the argument to the types it
 * expects, so pairing an arity with the wrong objects fails at the cast with ClassCastException.
 * Some branches handle screen actions by dismissing, navigating, opening links or starting
 * intents. Others update scroll or animation state, build a cached border drawing, fill semantics,
 * format a server summary or paint a Drawable. Branches return Unit or a computed value, so
 * callers must expect the result type of the arity they chose.
 */
package app.lambda

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.VpnService
import android.os.Build
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.listener.ReviewCompleteListener
import app.review.ReviewFragmentActions
import zone.ServerNode as ServerConfig
import app.serverlist.ServerListActions
import app.settings.SettingsActions
import app.settings.SettingsNavigate
import app.splash.SplashActions
import app.factory.OpenUrl
import app.useragreement.UserAgreementActions
import app.useragreement.UserAgreementLink
import app.vpn.presentation.NavigateToTorreRiaArgs
import app.vpn.VpnActions
import app.vpn.service.SystemPermissionsService
import app.vpn.service.VpnDisconnectSender
import app.vpnrejected.VpnRejectedAction
import com.google.android.play.core.review.ReviewManagerFactory
import com.valtavo.onesvpn.services.OneSVpnService
import com.valtavo.presentation.R
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.review.ReviewFragment
import com.valtavo.presentation.features.home.serverList.ServerListFragment
import com.valtavo.presentation.features.home.settings.SettingsFragment
import com.valtavo.presentation.features.home.subscription.SubscriptionFragment
import com.valtavo.presentation.features.home.userAgreement.UserAgreementDialogFragment
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.home.vpnConnectRejected.VpnConnectRejectedFragment
import com.valtavo.presentation.features.splash.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.navigation.fragment.FragmentNavigator
import androidx.compose.ui.geometry.Offset

/**
 * Single-argument callback whose behaviour is selected by [arity], acting on the captured [receiver].
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    val receiver: Any?,
    val arity: Int
) : Function1<Any?, Any?> {

    /**
     * Arity values 0 through 28 have their own branches. Any other value falls to the else branch,
     * which expects a draw scope as the argument and a Drawable as the receiver.
     */
    override fun invoke(arg: Any?): Any? {
        return when (arity) {
            0 -> {
                // The argument must be a List; the branch returns Unit whatever SaveMeState.invoke
                // yields.
                SaveMeState.invoke(receiver as SaveMeState, arg as List<*>)
                Unit
            }
            1 -> {
                val action = arg as ReviewFragmentActions
                val fragment = receiver as ReviewFragment
                // Dismiss only closes the dialog. Navigate moves on only when the current
                // destination declares the action, so a stale back stack or a screen without that
                // action does nothing rather than reaching navigate with an unknown id.
                if (action == ReviewFragmentActions.Dismiss) {
                    fragment.dismiss()
                } else if (action == ReviewFragmentActions.Navigate) {
                    val navController = fragment.findNavController()
                    val bundle = bundleOf()
                    val destination = navController.currentDestination
                    if (destination != null && destination.getAction(R.id.fake_preview_show_screen) != null) {
                        navController.navigate(R.id.fake_preview_show_screen, bundle)
                    }
                } else {
                    // Rate is the last accepted value; any other ReviewFragmentActions value
                    // throws NoWhenBranchMatchedException.
                    if (action != ReviewFragmentActions.Rate) {
                        throw NoWhenBranchMatchedException()
                    }
                    val navigation = fragment.navigator
                    val context = fragment.requireActivity() as BaseActivity<*>
                    val reviewManager = ReviewManagerFactory.create(context)
                    // The review flow is requested asynchronously; the completion listener gets
                    // the navigator's openLink reference, the manager, the activity and the
                    // constant 2, and the dialog is dismissed without waiting for the task to
                    // finish.
                    val task = reviewManager.requestReviewFlow()
                    task.addOnCompleteListener(ReviewCompleteListener(navigation::openLink, reviewManager, context, 2))
                    fragment.dismiss()
                }
                Unit
            }
            2 -> {
                val scope = arg as AnimationScope<*, *>
                val value = scope.value
                // Converts the velocity vector back to a Float through the Float VectorConverter,
                // then hands value and velocity to the two-argument receiver.
                val velocity = (Float.VectorConverter.convertFromVector as Function1<Any?, Any?>).invoke(scope.velocityVector)
                (receiver as Function2<Any?, Any?, Any?>).invoke(value, velocity)
                Unit
            }
            3 -> {
                val scope = arg as AnimationScope<*, *>
                val value = scope.value
                // Reads the velocity straight from the one-dimensional vector instead of going
                // through a converter.
                val velocity = (scope.velocityVector as AnimationVector1D).value
                (receiver as K.u0_2).invoke(value, velocity)
                Unit
            }
            4 -> {
                // Passes the receiver and 0 to C.r0_2 and returns whatever it returns; arities 20
                // and 21 call the same function with 2 and 4.
                C.r0_2(receiver as C.q0_2, 0)
            }
            5 -> {
                val action = arg as ServerListActions
                val fragment = receiver as ServerListFragment
                // Disconnect sends the disconnect request with false and then closes the sheet.
                // Navigate uses the same current-destination guard as the review branch, here for
                // the subscription action.
                if (action == ServerListActions.Dismiss) {
                    fragment.dismiss()
                } else if (action == ServerListActions.Disconnect) {
                    VpnDisconnectSender(fragment.requireContext()).sendDisconnect(false)
                    fragment.dismiss()
                } else {
                    if (action != ServerListActions.Navigate) {
                        throw NoWhenBranchMatchedException()
                    }
                    val navController = fragment.findNavController()
                    val bundle = bundleOf()
                    val destination = navController.currentDestination
                    if (destination != null && destination.getAction(R.id.subscription_show_screen) != null) {
                        navController.navigate(R.id.subscription_show_screen, bundle)
                    }
                }
                Unit
            }
            6 -> {
                (receiver as androidx.compose.ui.focus.FocusManager).clearFocus()
                Unit
            }
            7 -> {
                // Border drawing: picks the draw result for the outline of the shape
                val cacheScope = arg as A0.e_2
                // border.s is the width that gets scaled, border.t is the brush, border.u produces
                // the outline and border.r is a lazily created cache of path, bitmap, canvas and
                // draw scope reused across calls.
                val border = receiver as E.F_2
                val borderWidth = border.s
                val drawResult: A0.j_2
                // A result is built only when cacheScope.a() times border.s is not negative and
                // C0.e_2.b of the packed size is positive; otherwise the last else branch builds
                // it from C.e0_2(24).
                if (cacheScope.a() * borderWidth >= 0.0f && C0.e_2.b(cacheScope.b.d()) > 0.0f) {
                    // When s1.f_2.b(border.s, 0f) holds, the stroke is 1 px; otherwise it is the
                    // scaled width rounded up, so 2.75 × 1 becomes 3.
                    val strokeWidthPx = if (s1.f_2.b(border.s, 0.0f)) {
                        1.0f
                    } else {
                        Math.ceil((cacheScope.a() * border.s).toDouble()).toFloat()
                    }
                    val minDimension = C0.e_2.b(cacheScope.b.d())
                    val two = 2f
                    // The stroke is capped at half of minDimension rounded up, so a stroke of 4
                    // with minDimension 5 becomes min(4, ceil(2.5)) = 3.
                    val strokeWidth = Math.min(strokeWidthPx, Math.ceil((minDimension / two).toDouble()).toFloat())
                    val halfStroke = strokeWidth / two
                    // Packs the same float bits into the high and low 32 bits, giving an offset of
                    // (halfStroke, halfStroke), the layout the size is read with just below.
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xFFFFFFFFL)
                    // The high 32 bits of the packed size hold the width and the low 32 bits the
                    // height. Removing one stroke width and starting at halfStroke keeps the
                    // stroke inside the bounds: width 100 with stroke 3 gives a 97-wide rectangle
                    // from 1.5 to 98.5.
                    val borderWidthPx = Float.fromBits((cacheScope.b.d() shr 32).toInt()) - strokeWidth
                    val borderHeightPx = Float.fromBits((cacheScope.b.d() and 0xFFFFFFFFL).toInt()) - strokeWidth
                    val borderSize = (borderWidthPx.toRawBits().toLong() shl 32) or
                        (borderHeightPx.toRawBits().toLong() and 0xFFFFFFFFL)
                    val doubleStroke = strokeWidth * two
                    // A stroke too thick to leave a hole fills the shape instead; stroke 3 with
                    // minDimension 5 gives 6 > 5, so fillArea is true.
                    val fillArea = doubleStroke > C0.e_2.b(cacheScope.b.d())
                    // Three outline classes are handled, D0.D_2, D0.F_2 and D0.E_2; any other
                    // result throws NoWhenBranchMatchedException at the final branch.
                    val outline = border.u.a(cacheScope.b.d(), cacheScope.b.layoutDirection, cacheScope)
                    if (outline is D0.D_2) {
                        val brush = border.t
                        if (fillArea) {
                            // A filled generic outline is drawn directly through DrawBorderLambda
                            // with code 8, with no bitmap.
                            drawResult = cacheScope.b(DrawBorderLambda(8, outline, brush))
                        } else {
                            val colorFilter: androidx.compose.ui.graphics.ColorFilter?
                            val bitmapConfig: Int
                            // With a brush, the draw result gets a filter from D0.r_2.b(1f,
                            // brush.a) with mode 5 and the bitmap is requested with config 1.
                            // Without one, config 0 is used and no filter is attached.
                            if (brush != null) {
                                val tint = D0.r_2.b(1.0f, brush.a)
                                colorFilter = D0.k_2(tint, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val outlinePath = outline.c
                            val pathBounds = outlinePath.c()
                            // The cache object and its path are created only once and then reused,
                            // so the same border instance keeps its allocations across draws.
                            if (border.r == null) {
                                border.r = E.B_2()
                            }
                            val pathCache = border.r!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = D0.j_2.a()
                                pathCache.d = borderPath
                            }
                            // borderPath.e() is applied to the reused path before any new geometry
                            // is added to it.
                            borderPath.e()
                            val direction = D0.G_2.CounterClockwise
                            val left = pathBounds.a_5
                            val leftIsNaN = left.isNaN()
                            val bottom = pathBounds.d
                            val right = pathBounds.c
                            val top = pathBounds.b
                            // The NaN check on the bounds runs through D0.j_2.c before those
                            // bounds are copied into the RectF below.
                            if (leftIsNaN || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                                D0.j_2.c("Invalid rectangle, make sure no value is NaN")
                            }
                            // The RectF lives on the path object and is allocated only on first
                            // use.
                            if (borderPath.b == null) {
                                borderPath.b = RectF()
                            }
                            val rect = borderPath.b!!
                            rect.set(left, top, right, bottom)
                            val pathRect = borderPath.b!!
                            val pathDirection = D0.j_2.b(direction)
                            // The path becomes the bounds rectangle, added counter-clockwise, and
                            // is then combined with the outline path through d with operation code
                            // 0.
                            borderPath.a.addRect(pathRect, pathDirection)
                            borderPath.d(borderPath, outlinePath, 0)
                            val bitmapRef = Ref.ObjectRef<D0.f_2>()
                            val boundsRight = pathBounds.c
                            val boundsLeft = pathBounds.a_5
                            // Bitmap dimensions are the path bounds rounded up and packed as ints,
                            // high bits width and low bits height; bounds from 0.5 to 100.2 give a
                            // width of ceil(99.7) = 100.
                            val bitmapWidth = Math.ceil((boundsRight - boundsLeft).toDouble()).toFloat().toInt()
                            val boundsBottom = pathBounds.d
                            val boundsTop = pathBounds.b
                            val bitmapSize = (bitmapWidth.toLong() shl 32) or
                                (Math.ceil((boundsBottom - boundsTop).toDouble()).toFloat().toInt().toLong() and 0xFFFFFFFFL)
                            val drawCache = border.r!!
                            val cachedBitmap = drawCache.a
                            val cachedCanvas = drawCache.b
                            val cachedConfig = if (cachedBitmap != null) D0.z_2(cachedBitmap.a()) else null
                            val configMatches: Int
                            // A cached config whose a is 0 counts as a match for any request.
                            // Otherwise it must equal the requested bitmapConfig, so a cached 0
                            // with a request of 1 still gives configMatches = 1.
                            if (cachedConfig == null || cachedConfig.a != 0) {
                                val currentConfig = if (cachedBitmap != null) D0.z_2(cachedBitmap.a()) else null
                                configMatches = if (currentConfig == null || bitmapConfig != currentConfig.a) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached bitmap only while it is large enough and of a matching config
                            val imageBitmap: D0.f_2
                            val imageCanvas: D0.a_2
                            if (cachedBitmap != null && cachedCanvas != null &&
                                !(Float.fromBits((cacheScope.b.d() shr 32).toInt()) > cachedBitmap.a.width) &&
                                !(Float.fromBits((cacheScope.b.d() and 0xFFFFFFFFL).toInt()) > cachedBitmap.a.height) &&
                                configMatches != 0
                            ) {
                                imageBitmap = cachedBitmap
                                imageCanvas = cachedCanvas
                            } else {
                                // A new bitmap is sized from the path bounds, not from the current
                                // size, and it replaces both the cached bitmap and canvas so later
                                // calls can reuse them.
                                imageBitmap = D0.x_2.f(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xFFFFFFFFL).toInt(),
                                    bitmapConfig
                                )
                                drawCache.a = imageBitmap
                                imageCanvas = D0.x_2.a(imageBitmap)
                                drawCache.b = imageCanvas
                            }
                            // The draw scope is created on first use and kept in the cache.
                            var drawScope = drawCache.c
                            if (drawScope == null) {
                                drawScope = F0.b_2()
                                drawCache.c = drawScope
                            }
                            val drawSize = ze.l_2.P(bitmapSize)
                            val layoutDirection = cacheScope.b.layoutDirection
                            val drawParams = drawScope.b
                            // The scope's density, layout direction, canvas and size are saved and
                            // swapped for this bitmap. They are restored after drawing so the
                            // shared scope goes back to its previous target.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = imageCanvas
                            drawParams.d = drawSize
                            // Drawing into the bitmap sits between imageCanvas.n() here and
                            // imageCanvas.i() after the translate is undone.
                            imageCanvas.n()
                            F0.d_2.B(0.0f, 58, D0.r_2.b, drawSize, drawScope)
                            // Shifting by the negative bounds origin maps the bounds' top-left
                            // corner to the bitmap origin: bounds starting at (2, 3) give a
                            // translate of (-2, -3). The finally block shifts back even if drawing
                            // throws.
                            val translateLeft = -boundsLeft
                            val translateTop = -boundsTop
                            val drawContext = drawScope.c
                            (drawContext.c as y4.i_2).y(translateLeft, translateTop)
                            try {
                                val strokePath = outline.c
                                // The outline is stroked at twice the stroke width and drawn with
                                // the brush before the border path is drawn over it.
                                val stroke = F0.g_2(0, 0, doubleStroke, 0.0f, 30)
                                F0.d_2.C(drawScope, strokePath, brush, 0.0f, stroke, 52)
                                val scopeSize = drawScope.d()
                                val one = 1f
                                // Each scale factor is (size + 1) / size, so a 100 px wide scope
                                // scales by 1.01 around the pivot from o0(). The saved state and
                                // size are restored in the finally block.
                                val scaleX = (Float.fromBits((scopeSize shr 32).toInt()) + one) /
                                    Float.fromBits((drawScope.d() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.d() and 0xFFFFFFFFL).toInt()) + one) /
                                    Float.fromBits((drawScope.d() and 0xFFFFFFFFL).toInt())
                                val pivot = drawScope.o0()
                                val savedSize = drawContext.p()
                                drawContext.n().n()
                                try {
                                    (drawContext.c as y4.i_2).x(scaleX, scaleY, pivot)
                                    F0.d_2.C(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.n().i()
                                    drawContext.A(savedSize)
                                }
                            } finally {
                                (drawContext.c as y4.i_2).y(-translateLeft, -translateTop)
                            }
                            imageCanvas.i()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // The bitmap is prepared for drawing and stored in the Ref, and the
                            // draw result receives the bounds, that Ref, the packed bitmap size
                            // and the filter.
                            imageBitmap.a.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            drawResult = cacheScope.b(E.E_2(pathBounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is D0.F_2) {
                        val brush = border.t
                        val roundRect = outline.c
                        // When r0_2.C accepts the round rect, drawing goes through E.D_2 with the
                        // precomputed stroke, offset, size and first corner radius, and no path is
                        // built.
                        if (androidx.datastore.preferences.protobuf.r0_2.C(roundRect)) {
                            val stroke = F0.g_2(0, 0, strokeWidth, 0.0f, 30)
                            val cornerRadius = roundRect.e
                            drawResult = cacheScope.b(
                                E.D_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            if (border.r == null) {
                                border.r = E.B_2()
                            }
                            val pathCache = border.r!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = D0.j_2.a()
                                pathCache.d = borderPath
                            }
                            borderPath.e()
                            // The path starts from the outer round rect. Unless the shape is
                            // filled, an inner round rect is added, inset by strokeWidth at the
                            // start and removed from b() and a() at the far edge.
                            D0.h_2.b(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = D0.j_2.a()
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val firstCorner = E.z_2.r(strokeWidth, roundRect.e)
                                val secondCorner = E.z_2.r(strokeWidth, roundRect.f)
                                val fourthCorner = E.z_2.r(strokeWidth, roundRect.h)
                                val thirdCorner = E.z_2.r(strokeWidth, roundRect.g)
                                // C0.d_2 receives the corners derived from e, f, g and h in that
                                // order, even though they are computed in a different order above.
                                D0.h_2.b(
                                    innerPath,
                                    C0.d_2(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        firstCorner, secondCorner, thirdCorner, fourthCorner
                                    )
                                )
                                // Combines the inner round rect into the border path with
                                // operation code 0; in the fill case the path keeps only the outer
                                // round rect.
                                borderPath.d(borderPath, innerPath, 0)
                            }
                            drawResult = cacheScope.b(DrawBorderLambda(7, borderPath, brush))
                        }
                    } else {
                        if (outline !is D0.E_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = border.t
                        // A filled rectangle covers the whole size from the origin with the fill
                        // style. Otherwise it is stroked at strokeWidth from the half-stroke
                        // offset with the inset size.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) cacheScope.b.d() else borderSize
                        val style: F0.c_2 = if (fillArea) F0.f_2.b else F0.g_2(0, 0, strokeWidth, 0.0f, 30)
                        drawResult = cacheScope.b(E.C_2(brush, rectTopLeft, rectSize, style))
                    }
                } else {
                    drawResult = cacheScope.b(C.e0_2(24))
                }
                drawResult
            }
            8 -> {
                val node = arg as V0.C0_2
                val found = receiver as Ref.BooleanRef
                // The flag is set once any visited node has p set, and it stays set. After that,
                // nodes are not inspected, and the branch returns false, which the caller gets as
                // the opposite of the flag.
                var hasContainer = false
                if (!found.element) {
                    if ((node as G.c1_2).p) {
                        hasContainer = true
                    }
                } else {
                    hasContainer = true
                }
                found.element = hasContainer
                !hasContainer
            }
            9 -> {
                val entry = receiver as E.S_2
                // The callback runs only while entry.v is true; the branch returns Unit either
                // way.
                if (entry.v) {
                    entry.w.invoke()
                }
                Unit
            }
            10 -> {
                val delta = arg as Float
                val state = receiver as E.N0_2
                // The target adds the fractional remainder state.f carried over from earlier calls
                // and is bounded by b_2.i between 0 and state.e.i().
                val target = state.a.i() + delta + state.f
                val clamped = android.support.v4.media.session.b_2.i(target, 0.0f, state.e.i())
                val unclamped = target == clamped
                val position = state.a
                val consumed = clamped - position.i()
                val rounded = Math.round(consumed)
                // Only whole pixels move the position; the rest is kept in f for the next call.
                // With position 10, f 0.3, delta 2.4 and an unchanged target of 12.7, consumed is
                // 2.7, position becomes 13, f becomes -0.3 and 2.4 is returned. When the bounded
                // value differs from the target, consumed is returned instead.
                position.j(position.i() + rounded)
                state.f = consumed - rounded
                if (!unclamped) consumed else delta
            }
            11 -> {
                val action = arg as SettingsActions
                val fragment = receiver as SettingsFragment
                // Language navigates with a fixed action id; the navigator fetched in the next
                // branch is not used there.
                if (action == SettingsActions.Language) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362906))
                } else if (action == SettingsActions.AppLocale) {
                    val navigation = fragment.navigator
                    val context = fragment.requireActivity() as BaseActivity<*>
                    val tag = fragment.logTag
                    fragment.logger.log(tag, "navigateToAppLanguageSetting", null)
                    val intent: Intent
                    // From API 33 the per-app locale screen opens for this package; earlier
                    // releases open the system-wide locale settings.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent = Intent("android.settings.APP_LOCALE_SETTINGS")
                        intent.data = Uri.fromParts("package", context.packageName, null)
                    } else {
                        intent = Intent("android.settings.LOCALE_SETTINGS")
                    }
                    context.startActivity(intent)
                } else if (action is SettingsNavigate) {
                    val navigation = fragment.navigator
                    val activity = fragment.requireActivity() as BaseActivity<*>
                    navigation.openLink(activity, action.url)
                } else {
                    if (action != SettingsActions.Rate) {
                        throw NoWhenBranchMatchedException()
                    }
                    val navigation = fragment.navigator
                    val context = fragment.requireActivity() as BaseActivity<*>
                    val tag = fragment.logTag
                    val logger = fragment.logger
                    logger.log(tag, "navigateToRateApp", null)
                    val uri = Uri.parse("http://play.google.com/store/apps/details?id=com.valtavo.onesvpn")
                    val marketIntent = Intent("android.intent.action.VIEW", uri)
                    // The store page is opened with a VIEW intent; if no activity can handle it,
                    // the ActivityNotFoundException is logged and the user sees nothing.
                    try {
                        context.startActivity(marketIntent)
                    } catch (e: ActivityNotFoundException) {
                        logger.logError(tag, "navigateToRateApp: failed", e)
                    }
                }
                Unit
            }
            12 -> {
                val navAction = arg as OpenUrl
                val fragment = receiver as SubscriptionFragment
                val navigation = fragment.navigator
                val activity = fragment.requireActivity() as BaseActivity<*>
                // Opens the URL carried by the action through the fragment's navigator and
                // activity.
                navigation.openLink(activity, navAction.url)
                Unit
            }
            13 -> {
                (receiver as Q.d0_2).invoke()
                Unit
            }
            14 -> {
                val position = arg as Offset
                val node = receiver as G.C1_2
                // Passes node.k, the packed position and node.j to node.c and wraps the returned
                // packed value back into an Offset.
                val offset = node.c(node.k, position.packedValue, node.j)
                Offset(offset)
            }
            15 -> {
                val action = arg as UserAgreementActions
                val fragment = receiver as UserAgreementDialogFragment
                // Dismiss closes the dialog; a UserAgreementLink opens a fixed support address
                // through the navigator; any other value throws.
                if (action == UserAgreementActions.Dismiss) {
                    fragment.dismiss()
                } else {
                    if (action !is UserAgreementLink) {
                        throw NoWhenBranchMatchedException()
                    }
                    val navigation = fragment.navigator
                    val activity = fragment.requireActivity() as BaseActivity<*>
                    navigation.openLink(activity, "https://t.me/example_support_bot")
                }
                Unit
            }
            16 -> {
                val action = arg as VpnActions
                val fragment = receiver as VpnFragment
                if (action == VpnActions.RequestPermission) {
                    val launcher = fragment.permissionLauncher
                    // The permission to request is read from the settings store, which must be a
                    // SystemPermissionsService or the cast fails.
                    val permissions = fragment.requireViewModel().appServicesProvider.settingsStore as SystemPermissionsService
                    launcher.launch(permissions.permission)
                } else if (action == VpnActions.Prepare) {
                    // VpnService.prepare returns null once the user has already granted VPN
                    // consent, so the connection starts at once in the view model scope; otherwise
                    // the system consent intent is launched first.
                    val prepareIntent = VpnService.prepare(fragment.requireContext())
                    if (prepareIntent != null) {
                        fragment.vpnPrepareLauncher.launch(prepareIntent)
                    } else {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.connect()
                        }
                    }
                } else if (action == VpnActions.StartService) {
                    val sessionsService = VpnDisconnectSender(fragment.requireContext())
                    val context = (sessionsService as VpnDisconnectSender).context
                    // Starts the VPN service as a foreground service through the sender's context,
                    // which needs API 26 or later.
                    context.startForegroundService(Intent(context, OneSVpnService::class.java))
                } else if (action == VpnActions.StopService) {
                    val sessionsService = VpnDisconnectSender(fragment.requireContext())
                    (sessionsService as VpnDisconnectSender).sendDisconnect(false)
                } else if (action == VpnActions.Dialog1) {
                    // Each dialog action maps to one fixed navigation action id, and Args uses its
                    // own directions object.
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362904))
                } else if (action == VpnActions.Dialog2) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362894))
                } else if (action == VpnActions.Dialog3) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362900))
                } else if (action == VpnActions.Dialog4) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362905))
                } else if (action == VpnActions.Dialog5) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362895))
                } else if (action == VpnActions.Args) {
                    fragment.onNavigationRequest(NavigateToTorreRiaArgs())
                } else if (action == VpnActions.Dialog6) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362897))
                } else if (action == VpnActions.Dialog7) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362891))
                } else if (action == VpnActions.Dialog8) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362907))
                } else if (action == VpnActions.Share) {
                    val navigation = fragment.navigator
                    val context = fragment.requireActivity() as BaseActivity<*>
                    val tag = fragment.logTag
                    fragment.logger.log(tag, "navigateToShareApp", null)
                    // The shared text is a string resource followed by a newline and the store
                    // link, offered through a chooser with no title.
                    val shareText = context.getString(2132017598) +
                        "\nhttp://play.google.com/store/apps/details?id=com.valtavo.onesvpn"
                    val shareIntent = Intent()
                    shareIntent.action = "android.intent.action.SEND"
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText)
                    shareIntent.type = "text/plain"
                    context.startActivity(Intent.createChooser(shareIntent, null))
                } else if (action == VpnActions.Dialog9) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362893))
                } else if (action == VpnActions.Dialog10) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362903))
                } else if (action == VpnActions.Dialog11) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362899))
                } else if (action == VpnActions.Dialog12) {
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362898))
                } else {
                    // Dialog13 is the last accepted action; any other value throws.
                    if (action != VpnActions.Dialog13) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.onNavigationRequest(ActionOnlyNavDirections(2131362908))
                }
                Unit
            }
            17 -> {
                val action = arg as VpnRejectedAction
                val fragment = receiver as VpnConnectRejectedFragment
                // The dialog is dismissed first and the action's URL is then opened through the
                // navigator with the fragment's activity.
                fragment.dismiss()
                val navigation = fragment.navigator
                val activity = fragment.requireActivity() as BaseActivity<*>
                navigation.openLink(activity, action.url)
                Unit
            }
            18 -> {
                val action = arg as SplashActions
                val activity = receiver as SplashActivity
                if (action == SplashActions.Home) {
                    val navigation = activity.navigator
                    val launchIntent = activity.intent
                    // Only deep links with the app's own scheme are forwarded to the home screen
                    val deepLink: String? = if (launchIntent != null) {
                        val data = launchIntent.data
                        if (data != null) {
                            val link = data.toString()
                            if (data.scheme != "ones") null else link
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    val tag = activity.logTag
                    activity.logger.log(tag, "navigateToHome: navigation to HomeActivity", null)
                    val intent = Intent(activity, HomeActivity::class.java)
                    if (deepLink != null) {
                        intent.putExtra("EXTRA_ONES_DEEP_LINK_URI", deepLink)
                    }
                    activity.startActivity(intent)
                    // The splash screen finishes after starting the home screen, so back
                    // navigation does not return to it.
                    activity.finishAfterTransition()
                } else {
                    if (action != SplashActions.Exit) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Exit closes every activity in this task's affinity rather than only the
                    // splash screen.
                    activity.finishAffinity()
                }
                Unit
            }
            19 -> {
                // The incoming delta is negated here and the result negated on return. Scrolling
                // toward negative deltas needs state.c() and toward positive deltas needs
                // state.b(); otherwise nothing is consumed and 0 comes back.
                var delta = -(arg as Float)
                val state = receiver as M.u_2
                var consumed = 0.0f
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.b())) {
                    // The pending amount h should be within 0.5 of zero on entry; otherwise
                    // J.b_2.c is called with the message.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        J.b_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    state.h += delta
                    // Fractions up to 0.5 stay pending in h; larger amounts are rounded and
                    // applied in whole steps.
                    if (Math.abs(state.h) > 0.5f) {
                        val pending = state.h
                        val rounded = Math.round(pending)
                        var scrolled: M.o? = null
                        // The primary result counts only if the secondary state, when present,
                        // also accepts the same rounded step; otherwise scrolled stays null and
                        // the remeasurement path runs.
                        val primary = (state.f.value as M.o).a(rounded, !state.b)
                        if (primary != null) {
                            val secondary = state.c
                            if (secondary != null) {
                                val secondaryResult = secondary.a(rounded, true)
                                if (secondaryResult != null) {
                                    state.c = secondaryResult
                                    scrolled = primary
                                }
                            } else {
                                scrolled = primary
                            }
                        } else {
                            scrolled = primary
                        }
                        if (scrolled != null) {
                            state.f(scrolled, state.b, true)
                            // Setting v to Unit marks a change, and state.h then gets the amount
                            // the step used, pending minus the value left in h.
                            state.v.value = Unit
                            state.h(pending - state.h, scrolled)
                        } else {
                            val remeasurement = state.k
                            remeasurement?.k()
                            state.h(pending - state.h, state.g())
                        }
                    }
                    // Any leftover above 0.5 is taken off the consumed delta and dropped. An arg
                    // of -3 normally returns -3, but if 1.2 is left over the delta of 3 becomes
                    // 1.8 and -1.8 is returned.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            20 -> {
                C.r0_2(receiver as N.t_2, 2)
            }
            21 -> {
                C.r0_2(receiver as N.A_2, 4)
            }
            22 -> {
                val registry = receiver as SaveableStateRegistry?
                registry?.canBeSaved(arg!!) ?: true
            }
            23 -> {
                val semantics = arg as d1.y_2
                val key = b0.K_2.c
                val handle = Q.L_2.Cursor
                val position = (receiver as b0.l_2).a()
                val anchor = b0.I_2.Middle
                // Records a cursor handle, anchored in the middle, at the receiver's position
                // under key b0.K_2.c in the semantics receiver.
                semantics.a(key, b0.J_2(handle, position, anchor, true))
                Unit
            }
            24 -> {
                var delta = arg as Float
                val state = receiver as Q.A0_2
                val offset = state.a
                val target = offset.i() + delta
                val maxOffset = state.b
                // The offset stays within 0 and state.b.i(), and the delta actually applied is
                // returned. At offset 40 with a maximum of 50, a delta of 25 becomes 10, and a
                // delta of -60 becomes -40.
                if (target > maxOffset.i()) {
                    delta = maxOffset.i() - offset.i()
                } else if (target < 0.0f) {
                    delta = -offset.i()
                }
                offset.j(offset.i() + delta)
                delta
            }
            25 -> {
                val entry = arg as O3.i_2
                // Passes 0, the receiver navigator and the entry to Q3.e_2 and returns its result.
                Q3.e_2(0, receiver as FragmentNavigator, entry)
            }
            26 -> {
                (receiver as e0.r_2).invoke()
            }
            27 -> {
                val config = arg as ServerConfig
                val serverId = config.id
                val velvet = config.velvet
                // A null or blank value counts as absent, and only presence flags for velvet and
                // wiski appear in the text, never their contents. For example:
                // serverId=7,isVless=true,isWs=false,hasVelvet=true,hasWiski=false.
                val hasVelvet = !(velvet == null || velvet.isBlank())
                val wiski = config.wiski
                val hasWiski = !(wiski == null || wiski.isBlank())
                "serverId=" + serverId + ",isVless=" + config.isVless + ",isWs=" + config.isWs +
                    ",hasVelvet=" + hasVelvet + ",hasWiski=" + hasWiski
            }
            28 -> {
                val index = arg as Int
                (receiver as Ud.l_2).a(index)
            }
            else -> {
                val drawScope = arg as F0.d_2
                val canvas = drawScope.l0().n()
                // The width and height are unpacked from the scope size and truncated, so 120.7
                // becomes 120. The Drawable fills that area on the canvas that D0.b_2.a derives
                // from the scope's canvas.
                val width = Float.fromBits((drawScope.d() shr 32).toInt()).toInt()
                val height = Float.fromBits((drawScope.d() and 0xFFFFFFFFL).toInt()).toInt()
                val drawable = receiver as Drawable
                drawable.setBounds(0, 0, width, height)
                drawable.draw(D0.b_2.a(canvas))
                Unit
            }
        }
    }
}
