package app.utils

import D0.N_2

import G4.a_2
import G4.c_2
import G4.e_2
import G4.f_2
import G4.p_2
import G4.v_2
import G4.w_2

import K.a0_2
import K.h0_2

import Q.X_2
import Q.Y_2

import W0.O_2

import ae.V_2
import ae.o0_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.datastore.preferences.protobuf.r0_2
import androidx.work.impl.WorkDatabase

import com.applovin.impl.a3_2
import com.applovin.sdk.AppLovinSdk

import io.appmetrica.analytics.impl.Lo

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale

import kotlin.math.max

import app.firestore.b0_2
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.constraints.trackers.Trackers
import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.Modifier
import androidx.work.Configuration

@Suppress("NOTHING_TO_INLINE")
abstract class AppUtils : c2.f_2 {
    companion object {
        /**
         * A value counts only when the attribute resolves to TYPE_INT_BOOLEAN, and then any
         * nonzero data is true. An attribute that resolves to another type, such as a dimension or
         * color, falls back to defaultValue just like one that does not resolve at all.
         */
        @JvmStatic
        inline fun resolveBooleanAttr(@AttrRes id: Int, context: Context, defaultValue: Boolean): Boolean {
            val value = resolveThemeAttr(id, context)
            return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                value.data != 0
            } else defaultValue
        }

        /**
         * Used where a missing attribute is fatal. getResourceName turns the numeric id into a
         * readable name for the message, so the exception says which attribute the theme lacks and
         * which component needed it. An id unknown to the resources makes getResourceName throw
         * Resources.NotFoundException before the IllegalArgumentException is built.
         */
        @JvmStatic
        fun requireThemeAttr(
            context: Context,
            @AttrRes attributeResId: Int,
            componentFriendlyName: String,
        ): TypedValue {
            val value = resolveThemeAttr(attributeResId, context)
            if (value == null) {
                val attrName = context.resources.getResourceName(attributeResId)
                throw IllegalArgumentException(
                    java.lang.String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. "
                                + "You can either set the attribute in your theme or update "
                                + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentFriendlyName, attrName
                    )
                )
            }
            return value
        }

        /**
         * Passing true to resolveAttribute follows resource references, so the returned TypedValue
         * holds the final value rather than a reference. A new TypedValue is made on each call, so
         * callers may keep or change it. The method returns null whenever the theme does not
         * define the attribute.
         */
        @JvmStatic
        fun resolveThemeAttr(@AttrRes id: Int, context: Context): TypedValue? {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(id, value, true)) value else null
        }

        /**
         * The Resources object comes from composer.j(O_2.c). An id missing from those resources
         * makes getString throw Resources.NotFoundException.
         */
        @JvmStatic
        inline fun getResourceString(id: Int, composer: h0.s_2): String =
            (composer.j(O_2.c) as Resources).getString(id)

        /**
         * Alpha is scaled from 0..255 to 0..1 and printed with three decimals, and Locale.US keeps
         * the decimal separator a dot whatever the device locale is. For example, 0x80FF0000 gives
         * alpha 128/255, which is 0.502, so the result is "rgba(255,0,0,0.502)".
         */
        @JvmStatic
        inline fun formatRgba(hexDecimalColor: Int): String {
            val a = Color.alpha(hexDecimalColor) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(hexDecimalColor),
                Color.green(hexDecimalColor),
                Color.blue(hexDecimalColor),
                a)
        }

        /**
         * At most one v0.f_2 is ever attached: if one is already among the suppressed exceptions,
         * the method returns false without calling getError. It returns true only when getError
         * yields a v0.a_2 whose collection a is non-empty. A null or empty result adds nothing. If
         * getError itself throws, that throwable is added as suppressed instead, and the method
         * still returns false.
         */
        @JvmStatic
        fun Throwable.attachAdErrors(getError: Ld.a_2): Boolean {
            for (subError in suppressedExceptions) {
                if (subError is v0.f_2) return false
            }
            var attached = false
            val ex: Throwable? = try {
                val error = getError.invoke() as v0.a_2?
                if (error != null && !(error.a as Collection<*>).isEmpty()) attached = true
                if (attached) v0.f_2(error!!) else null
            } catch (e: Throwable) {
                e
            }
            if (ex != null) {
                addSuppressed(ex)
            }
            return attached
        }

        /**
         * The long's bits are read as an unsigned 64-bit number. The top 53 bits (value ushr 11)
         * are scaled by 2048 and the low 11 bits are added, so the sign bit never makes the result
         * negative. For example, -1L gives (2^53-1)*2048 + 2047, which rounds to
         * 1.8446744073709552E19.
         */
        @JvmStatic
        inline fun unsignedLongToDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL).toDouble()
        }

        /**
         * A non-negative value is printed directly. For a negative value, read as unsigned, the
         * quotient by radix is estimated by halving first (ushr 1) so the division runs on a
         * positive long, and then doubled. The remainder, computed with wrapping arithmetic, lands
         * in [0, 2*radix), and one correction step brings it below radix, so it is exactly one
         * digit appended to the quotient's digits.
         */
        @JvmStatic
        inline fun toUnsignedRadixString(radix: Int, value: Long): String {
            if (value >= 0) {
                return value.toString(radix)
            }
            val bignum = radix.toLong()
            // Example with value -1 and radix 10: ushr 1 gives 9223372036854775807, dividing gives
            // 922337203685477580, and doubling gives 1844674407370955160. The remainder is -1 -
            // (-16), which is 15, so the overflow is 5. That yields q = 1844674407370955161 and r
            // = 5, printed as "18446744073709551615".
            val quotient = (value ushr 1) / bignum shl 1
            val rem = value - quotient * bignum
            val overflow = rem - bignum
            val (q, r) = if (overflow >= 0)
                Pair(quotient + 1, overflow)
            else
                Pair(quotient, rem)

            val qStr = q.toString(radix)
            val rStr = r.toString(radix)
            return qStr + rStr
        }

        /**
         * Used by removeWinningAd, which calls c0() on the object that sdk.a() returns.
         */
        @JvmStatic
        inline fun getSdkCore(sdk: AppLovinSdk): com.applovin.impl.sdk.l_2 = sdk.a()

        /**
         * The handle is kept in the static field w of c_2, so only one timeout is held at a time.
         * The screen is reached through a WeakReference, so a pending timeout does not keep the
         * screen from being garbage collected.
         */
        @JvmStatic
        fun scheduleImpressionTimeout(
            timeoutMs: Int,
            id: Int,
            screen: com.velvovik.internal.content.screen.c_2
        ) {
            // The message is logged only when l_2.k() is true. It reports either that the timeout
            // is turned off by remote config (timeoutMs <= 0) or how many milliseconds it began
            // with.
            if (com.velvovik.internal.services.l_2.k()) {
                q5.j_2.n(screen, "(D) Impression ad timeout #" + id + " " +
                        (if (timeoutMs <= 0) "disabled by remote config" else h0.a_2.g(timeoutMs, "began ", " ms")), 2)
            }
            // A non-positive timeout returns here, before t() is called on the stored handle, so
            // any earlier handle stays in w.
            if (timeoutMs <= 0) return
            val ref = WeakReference(screen)
            // t() is called on any handle already stored before it is overwritten. The replacement
            // is built by a_2.c from timeoutMs and an I7.c_2 that carries id, the value 11 and the
            // weak screen reference.
            com.velvovik.internal.content.screen.c_2.w?.t()
            com.velvovik.internal.content.screen.c_2.w =
                com.velvovik.sdk.base.a_2.c(timeoutMs, I7.c_2(id, 11, ref))
        }

        /**
         * Each resume first calls t() on the stored timeout handle and clears it, so a timeout
         * started earlier never outlives the next resume. getActivityInfo can throw
         * NameNotFoundException, which is why the method declares it.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        inline fun handleActivityResume(activity: Activity) {
            com.velvovik.internal.content.screen.c_2.w?.t()
            com.velvovik.internal.content.screen.c_2.w = null

            // There is nothing to do without a current screen v and its manager m.
            val screen = com.velvovik.internal.content.screen.c_2.v ?: return
            val manager = screen.m ?: return
            val resumed = activity.javaClass
            val executed = resumed == screen.s
            // The first resume is only recorded: screen.t takes the resumed class unless that
            // class equals screen.s. Later resumes of the activity already in t are ignored.
            val current = screen.t
            if (current == null) {
                if (!executed) screen.t = resumed
                return
            }
            if (resumed == current) return // Same as current activity

            val mediation = (screen.c as com.velvovik.internal.content.screen.d_2).e
            // The method returns early when Ud.y_2.k0 reports true for the mediation's e and
            // "Core".
            if (mediation != null && Ud.y_2.k0(mediation.e, "Core", false)) return

            var single = false
            // The resumed activity is treated as single only when l_2.l() is true, the launching
            // intent has the LAUNCHER category, and the manifest launch mode is singleTask. API 33
            // and above need the ComponentInfoFlags overload; older levels use the int-flags
            // overload.
            if (com.velvovik.internal.services.l_2.l()) {
                val intent = activity.intent
                if (intent != null && intent.hasCategory("android.intent.category.LAUNCHER")) {
                    val activityInfo: ActivityInfo = if (Build.VERSION.SDK_INT >= 33) {
                        activity.packageManager.getActivityInfo(
                            activity.componentName,
                            PackageManager.ComponentInfoFlags.of(0)
                        )
                    } else {
                        activity.packageManager.getActivityInfo(activity.componentName, 0)
                    }
                    if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) single = true
                }
            }

            val holder = manager.a
            // In the single case, the "no_reward_abuse_restart" flag makes the method call
            // manager.e(4) after logging. Otherwise the method continues only when the resumed
            // class is screen.s and the "screenad_break_osaa" flag is on; in every other case it
            // returns.
            if (single) {
                q5.j_2.n(screen, "Launch single task " + resumed.name, 5)
                if ((holder.a as com.velvovik.internal.content.h_2).F("no_reward_abuse_restart")) {
                    q5.j_2.n(screen, "Block user reward for Restart Single task activity abuse", 5)
                    manager.e(4)
                }
            } else if (!executed
                || !(holder.a as com.velvovik.internal.content.h_2).F("screenad_break_osaa")) {
                return
            }
            // A timeout is scheduled only while bit 0x10 of manager.e is clear. The length comes
            // from the "screenad_break_dfc" setting with 1500 as the fallback passed to A, and the
            // id is 1 for the single-task path and 2 for the other.
            if ((manager.e and 0x10) != 16) {
                scheduleImpressionTimeout(
                    (holder.a as com.velvovik.internal.content.h_2).A(1500, "screenad_break_dfc"),
                    if (single) 1 else 2, screen)
            }
        }

        /**
         * The two-argument method "c" is looked up on the direct superclass of a3_2 and made
         * accessible, so it can be called even if it is not public. Any failure, such as the
         * method being absent, access being refused or the call throwing, is logged as a warning
         * and swallowed.
         */
        @JvmStatic
        inline fun setInternalAdValue(ad: a3_2, type: String, value: Int) {
            runCatching {
                val method = a3_2::class.java.superclass.getDeclaredMethod(
                    "c", String::class.java, Int::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(ad, type, value)
            }.onFailure { e ->
                Log.w("CAS.AI_C", "setInternalAdValue failed", e)
            }
        }

        /**
         * The ad is passed to a(...) on the object that the SDK core's c0() returns. The debug
         * line is written only when l_2.k() is true.
         */
        @JvmStatic
        inline fun removeWinningAd(sdk: AppLovinSdk, ad: a3_2) {
            val tracker = getSdkCore(sdk).c0()
            tracker.a(ad)
            if (com.velvovik.internal.services.l_2.k()) {
                Log.d("CAS.AI_C", "Winning ad removed from AL tracker " + ad.getAdUnitId())
            }
        }

        /**
         * Each parameter owns a 3-bit slot in changed (first slot mask 6, then 0x30, 0x180 and so
         * on), and the last two parameters use changed1. A zero slot means the caller gave no
         * information, so the composer's check (f, e, d or h, by type) is run. The slot then gets
         * its high bit (4, 32, 256, ...) when the check returns true and its low bit (2, 16, 128,
         * ...) when it returns false.
         */
        @JvmStatic
        inline fun renderAdComposable(
            adapterName: Modifier,
            data: Tb.h_2,
            labelColor: g1.M_2,
            labelFontSize: Long,
            labelTextAlign: Int,
            labelFontFamily: Lo,
            inputValueState: Y_2,
            inputTextStyle: X_2,
            noinline onLogoTouch: Ld.c_2<Any?, Any?>,
            noinline onInputChange: Ld.c_2<Any?, Any?>,
            modifier: FocusRequester,
            labelText: O.c_2,
            composer: h0.s_2,
            changed: Int,
            changed1: Int
        ) {
            composer.Y(1158413687)
            var dirty = if ((changed and 6) == 0) (if (composer.f(adapterName)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(data)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(labelColor)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.e(labelFontSize)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.d(labelTextAlign)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.f(labelFontFamily)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.f(inputValueState)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.f(inputTextStyle)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.h(onLogoTouch)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.h(onInputChange)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.f(modifier)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.h(labelText)) 32 else 16)
            // 0x12492493 selects bit 0 plus the low mark bit of all ten slots, and 306783378
            // (0x12492492) requires every one of those marks set with bit 0 clear. 0x13 == 18
            // applies the same test to the two slots in dirty1. Only when both hold and
            // composer.A() is true does the body get skipped through R().
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composer.A()) {
                composer.R()
            } else {
                composer.T()
                if ((changed and 1) != 0 && !composer.y()) composer.R()
                composer.q()

                // Each stored value follows one pattern: L() is read, and when it returns the
                // sentinel h0.n.a the value is created and stored with h0(). Later executions then
                // get the stored object back instead of a new one.
                val empty = h0.n.a
                var inputText = composer.L()
                if (inputText === empty) {
                    inputText = h0.i_2.m(composer)
                    composer.h0(inputText)
                }
                val inputText1 = inputText as CoroutineScope

                composer.W(-111978417)
                var isFocused = composer.L()
                if (isFocused === empty) {
                    isFocused = h0.i_2.t(false)
                    composer.h0(isFocused)
                }
                val isFocused1 = isFocused as MutableState<Any?>
                composer.p(false)

                composer.W(-111976440)
                var currentInput = composer.L()
                val text = data.b
                if (currentInput === empty) {
                    // The initial stored input is built from data.b, with both arguments of
                    // g1.D_2.b set to the text's length.
                    currentInput = h0.i_2.t(l1.w_2(text, g1.D_2.b(text.length, text.length), 4))
                    composer.h0(currentInput)
                }
                val currentInput1 = currentInput as MutableState<Any?>
                composer.p(false)

                composer.W(-111969972)
                var inputViewValue = composer.L()
                if (inputViewValue === empty) {
                    inputViewValue = h0.i_2.t("")
                    composer.h0(inputViewValue)
                }
                val inputViewValue1 = inputViewValue as MutableState<Any?>
                composer.p(false)

                // Incoming data.b replaces the stored input only when they differ and either the
                // last recorded view text differs from data.b or isFocused is false. Before the
                // replacement, the old text is copied into inputViewValue. For example, data
                // changing from "abc" to "abd" while unfocused records "abc" and rebuilds the
                // input from "abd".
                if ((currentInput1.value as l1.w_2).a.c != text &&
                    ((inputViewValue1.value as String) != text || !(isFocused1.value as Boolean))) {
                    inputViewValue1.value = (currentInput1.value as l1.w_2).a.c
                    currentInput1.value = l1.w_2(text, g1.D_2.b(text.length, text.length), 4)
                }

                val inputValue = B0.d_2.j(adapterName, modifier)

                composer.W(-111956698)
                var inputValueState1 = composer.L()
                // 0x70000000 isolates the onInputChange slot, and 536870912 is its high mark. The
                // Hb.F_2 wrapper is therefore rebuilt when h(onInputChange) returned true, or on
                // the first execution.
                if ((dirty and 0x70000000) == 536870912 || inputValueState1 === empty) {
                    inputValueState1 = Hb.F_2(onInputChange, isFocused1, 1)
                    composer.h0(inputValueState1)
                }
                val inputValueState2 = inputValueState1 as Ld.c_2<Any?, Any?>
                composer.p(false)

                composer.W(-1425636745)
                val noInputs = arrayOf<Any?>()
                composer.W(-1136409257)
                var onInputValue = composer.L()
                if (onInputValue === empty) {
                    onInputValue = e0.r_2(18)
                    composer.h0(onInputValue)
                }
                val onInputValue1 = onInputValue as Ld.a_2
                composer.p(false)
                val focusState = t0.k_2.b(noInputs, onInputValue1, composer) as MutableState<Any?>

                composer.W(-1136406862)
                // The wrapper pairing focusState with inputValueState2 is rebuilt whenever f
                // returns true for either of them, so it never holds a stale instance.
                val callback = composer.f(focusState) or composer.f(inputValueState2)
                var inputViewValueState = composer.L()
                if (callback || inputViewValueState === empty) {
                    inputViewValueState = Hb.F_2(inputValueState2, focusState, 2)
                    composer.h0(inputViewValueState)
                }
                val inputViewValueState1 = inputViewValueState as Ld.c_2<Any?, Any?>
                composer.p(false)
                val inputValue1 = inputValue.d(B0.d_2.s(w0.m_2.a, inputViewValueState1))
                composer.p(false)

                composer.W(-111952824)
                // The logo handler is rebuilt when h returns true for the scope or for labelText.
                val logoUriState = composer.h(inputText1) or composer.h(labelText)
                var onLogoUriState = composer.L()
                if (logoUriState || onLogoUriState === empty) {
                    onLogoUriState = N4.w_2(9, inputText1, labelText)
                    composer.h0(onLogoUriState)
                }
                val onLogoUri = onLogoUriState as Ld.c_2<Any?, Any?>
                composer.p(false)

                val inputValue2 = B0.d_2.t(inputValue1, onLogoUri)
                val value = currentInput1.value as l1.w_2
                val labelFontSizeState = g1.M_2.a(labelColor, labelFontSize, 0L, null, null, null,
                    labelTextAlign, 0L, null, 16744446)
                val labelTextAlignState = N_2(((composer.j(Ob.f_2.a) as Ob.a_2).l.value as D0.r_2).a)
                val enabled = data.g && data.h

                composer.W(-111942887)
                // The value-change handler depends on data and onLogoTouch. It is rebuilt when the
                // data slot carries its high mark (32) or the onLogoTouch slot carries its high
                // mark (67108864).
                val changedInput = ((dirty and 0x70) == 32) or ((dirty and 0xe000000) == 67108864)
                var logoUriState1 = composer.L()
                if (changedInput || logoUriState1 === empty) {
                    logoUriState1 = C.a_2(data, currentInput1, inputViewValue1, onLogoTouch)
                    composer.h0(logoUriState1)
                }
                val onValueChange = logoUriState1 as Ld.c_2<Any?, Any?>
                composer.p(false)

                val label = p0.k_2.c(1788374106, Hb.L_2(data, 1), composer)
                // 0x1f80000 keeps bits 19 to 24, the slots of inputValueState and inputTextStyle,
                // and passes only those marks on with the two arguments.
                Q.i_2.a(
                    value, onValueChange, inputValue2, enabled, data.i, labelFontSizeState,
                    inputValueState, inputTextStyle, data.c, data.d, data.e, labelFontFamily, null,
                    labelTextAlignState, label, composer, dirty and 0x1f80000
                )
            }
            // This runs whether or not the body was skipped. The scope's d receives a Tb.a_2
            // holding every argument together with the caller's original changed and changed1
            // values, not the computed dirty masks.
            val scope = composer.r()
            if (scope != null) scope.d = Tb.a_2(adapterName, data, labelColor, labelFontSize, labelTextAlign,
                labelFontFamily, inputValueState, inputTextStyle, onLogoTouch, onInputChange, modifier,
                labelText, changed, changed1)
        }

        /**
         * Unlike renderAdComposable, both slot marks are ORed into changed unconditionally. The
         * body is skipped only when, after masking with 0x13, just the two low marks (2 and 16)
         * remain and composer.A() is true. Otherwise it lays out the title from idString, then
         * K.c_2.b, then the value text.
         */
        @JvmStatic
        inline fun renderLabel(idString: Int, valueText: String?, composer: h0.s_2, changed: Int) {
            composer.Y(1343521596)
            if (((changed or (if (composer.d(idString)) 4 else 2) or (if (composer.f(valueText)) 32 else 16))
                        and 0x13) == 18 && composer.A()) {
                composer.R()
            } else {
                val labelTitle = K.c_2.n(h0_2.a, (composer.j(Ob.f_2.c) as Ob.b_2).g, 0f, 2)
                val columnModifier = a0_2.a(K.i_2.e, w0.c_2.k, composer, 6)
                val hashCode = java.lang.Long.hashCode(composer.T.toLong())
                val locals = composer.l()
                val labelRowModifier = w0.a_2.c(composer, labelTitle)
                val labelColumnModifier = V0.f_2.b
                composer.a0()
                // The path depends on composer.S: k(V0.f_2.b) is called when it is true, k0() when
                // it is false. The five calls after that apply columnModifier, locals, hashCode
                // and labelRowModifier in a fixed order.
                if (composer.S) composer.k(labelColumnModifier) else composer.k0()

                h0.i_2.z(V0.f_2.e, composer, columnModifier)
                h0.i_2.z(V0.f_2.d, composer, locals)
                h0.i_2.r(composer, hashCode, V0.f_2.f)
                h0.i_2.v(composer, V0.f_2.g)
                h0.i_2.z(V0.f_2.c, composer, labelRowModifier)

                val title = getResourceString(idString, composer)
                val labelTextTextStyle = (composer.j(Ob.f_2.b) as Ob.g_2).i
                e0.X_2.a(title, null, (composer.j(Ob.f_2.a) as Ob.a_2).h(), 0L, 0L, null, 0L, 0, false,
                    0, 0, labelTextTextStyle, composer, 0, 0, 131066)
                K.c_2.b(composer, h0_2.i(w0.m_2.a, (composer.j(Ob.f_2.c) as Ob.b_2).g))

                // A null valueText is shown as an empty string rather than being passed on as
                // null.
                val labelValueText = valueText ?: ""
                val valueTextTextStyle = (composer.j(Ob.f_2.b) as Ob.g_2).j
                e0.X_2.a(labelValueText, null, (composer.j(Ob.f_2.a) as Ob.a_2).h(), 0L, 0L, r1.k_2(6), 0L,
                    0, false, 0, 0, valueTextTextStyle, composer, 0, 0, 130042)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) scope.d = Ab.l_2(idString, valueText, changed)
        }

        /**
         * Seven slot marks are ORed into changed. 0x92493 compared with 599186 (0x92492) requires
         * the low mark in every slot and bit 0 clear before composer.A() is even consulted. The
         * body draws a top bar, user labels, a manage button and a dropdown for the logout and
         * delete options.
         */
        @JvmStatic
        inline fun renderAccountSection(
            modifier: Modifier,
            currentUserLiveData: androidx.lifecycle.L_2<*>,
            manageButtonLiveData: androidx.lifecycle.L_2<*>,
            onLoginClick: Ld.a_2,
            onLogoutClick: Ld.a_2,
            onDeleteClick: Ld.a_2,
            onManageClick: Ld.a_2,
            composer: h0.s_2,
            changed: Int
        ) {
            composer.Y(-1943710995)
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or
                    (if (composer.h(currentUserLiveData)) 32 else 16) or
                    (if (composer.h(manageButtonLiveData)) 256 else 128) or
                    (if (composer.h(onLoginClick)) 2048 else 1024) or
                    (if (composer.h(onLogoutClick)) 16384 else 8192) or
                    (if (composer.h(onDeleteClick)) 131072 else 65536) or
                    (if (composer.h(onManageClick)) 1048576 else 524288)
            if ((dirty and 0x92493) == 599186 && composer.A()) {
                composer.R()
            } else {
                val empty = h0.n.a
                // Shifting right by 3 moves each slot one position down. With 0xe, the
                // currentUserLiveData slot lands in the first-argument position of b_2.w.
                val dirtyShifted = dirty shr 3
                val currentUserValue =
                    android.support.v4.media.session.b_2.w(currentUserLiveData, composer, dirtyShifted and 0xe)

                composer.W(-860517721)
                var isExpandedState = composer.L()
                if (isExpandedState === empty) {
                    isExpandedState = h0.i_2.t(false)
                    composer.h0(isExpandedState)
                }
                val isExpanded = isExpandedState as MutableState<Any?>
                composer.p(false)

                composer.W(-860515827)
                var componentSizeState = composer.L()
                if (componentSizeState === empty) {
                    componentSizeState = h0.i_2.t(Offset(0L))
                    composer.h0(componentSizeState)
                }
                val expandedComponentSize = componentSizeState as MutableState<Any?>
                composer.p(false)

                val isDropdownVisible = isExpanded.value as Boolean
                val expandedTextSizeState = (expandedComponentSize.value as Offset).a_5

                // Each option carries a key ("logout" or "delete"), a label string, a drawable id,
                // and a color read from b0_2.m(composer).y or .z. The dropdown built from them is
                // controlled by isExpanded and sized by the position stored in
                // expandedComponentSize.
                val items = arrayOf(
                    Ub.b_2("logout", getResourceString(2132017900, composer), 2131231447,
                        D0.r_2((b0_2.m(composer).y.value as D0.r_2).a)),
                    Ub.b_2("delete", getResourceString(2132017896, composer), 2131231433,
                        D0.r_2((b0_2.m(composer).z.value as D0.r_2).a))
                )
                val options = P5.a_2.C(items)

                val onDropdownState = Ub.c_2(isDropdownVisible, expandedTextSizeState, options)

                val childPadding = E.z_2.f(modifier.d(h0_2.c), b0_2.m(composer).e(), D0.x_2.b)
                val columnPolicy = K.v_2.a(K.i_2.c, w0.c_2.m, composer, 0)
                val hashCode = java.lang.Long.hashCode(composer.T.toLong())
                val locals = composer.l()
                val columnModifier = w0.a_2.c(composer, childPadding)
                composer.a0()
                if (composer.S) composer.k(V0.f_2.b) else composer.k0()

                h0.i_2.z(V0.f_2.e, composer, columnPolicy)
                h0.i_2.z(V0.f_2.d, composer, locals)
                h0.i_2.r(composer, hashCode, V0.f_2.f)
                h0.i_2.v(composer, V0.f_2.g)
                h0.i_2.z(V0.f_2.c, composer, columnModifier)

                val base = w0.m_2.a
                composer.W(-242415097)
                var onPositionedState = composer.L()
                if (onPositionedState === empty) {
                    // The positioned callback writes into expandedComponentSize, which is read
                    // above as a_5 to place the dropdown.
                    onPositionedState = Ab.h_2(expandedComponentSize, 0)
                    composer.h0(onPositionedState)
                }
                val onPositioned = onPositionedState as Ld.c_2<Any?, Any?>
                composer.p(false)
                val topBarModifier = T0.y_2.k(base, onPositioned)

                val backTitle = getResourceString(2132017683, composer)
                val dropdownMenuState = Yb.d_2(backTitle, Yb.c_2.BACK, true)

                composer.W(-242398049)
                var onMenuClickState = composer.L()
                if (onMenuClickState === empty) {
                    onMenuClickState = Ab.i_2(isExpanded, 0)
                    composer.h0(onMenuClickState)
                }
                val onMenuClick = onMenuClickState as Ld.a_2
                composer.p(false)
                // (dirtyShifted and 0x380) is onLoginClick's slot moved into the third-argument
                // position, and 0xc06 sets fixed marks for the other arguments.
                N7.b_2.e(topBarModifier, dropdownMenuState, onLoginClick, onMenuClick, composer,
                    (dirtyShifted and 0x380) or 0xc06, 0)

                K.c_2.b(composer, h0_2.b(base, b0_2.o(composer).j))
                val value = currentUserValue.value as Ma.a_2?
                renderLabel(2132017898, value?.b, composer, 0)

                K.c_2.b(composer, h0_2.b(base, b0_2.o(composer).j))
                val value1 = currentUserValue.value as Ma.a_2?
                renderLabel(2132017903,
                    getResourceString(if (value1 != null && value1.d) 2132017682 else 2132017675, composer),
                    composer, 0)

                composer.W(-242379336)
                val value2 = currentUserValue.value as Ma.a_2?
                if (value2 != null && value2.d) {
                    K.c_2.b(composer, h0_2.b(base, b0_2.o(composer).j))
                    val value3 = currentUserValue.value as Ma.a_2?
                    renderLabel(2132017899, value3?.e, composer, 0)
                    K.c_2.b(composer, h0_2.b(base, b0_2.o(composer).j))
                    val value4 = currentUserValue.value as Ma.a_2?
                    renderLabel(2132017895, (value4?.f).toString(), composer, 0)
                }
                composer.p(false)

                K.c_2.b(composer, h0_2.b(base, b0_2.o(composer).j))
                // The manage button receives onLogoutClick. The mask moves the
                // manageButtonLiveData slot (via shr 3) and the onLogoutClick slot (via shr 6)
                // into the second- and third-argument positions.
                Nd.a_2.b(K.c_2.n(base, b0_2.o(composer).h, 0f, 2), manageButtonLiveData, onLogoutClick, composer,
                    (dirtyShifted and 0x70) or ((dirty shr 6) and 0x380), 0)
                composer.p(true)

                composer.W(-860422423)
                // The option handler captures onDeleteClick and onManageClick. It is rebuilt when
                // either slot carries its high mark, 131072 or 1048576 respectively.
                val changedActions = ((dirty and 0x70000) == 131072) or ((dirty and 0x380000) == 1048576)
                var onOptionState = composer.L()
                if (changedActions || onOptionState === empty) {
                    onOptionState = Ab.j_2(onDeleteClick, onManageClick, isExpanded, 0)
                    composer.h0(onOptionState)
                }
                val onOptionClick = onOptionState as Ld.c_2<Any?, Any?>
                composer.p(false)

                composer.W(-860415611)
                var onDismissState = composer.L()
                if (onDismissState === empty) {
                    onDismissState = Ab.i_2(isExpanded, 1)
                    composer.h0(onDismissState)
                }
                val onDismiss = onDismissState as Ld.a_2
                composer.p(false)
                r0_2.b(null, onDropdownState, onOptionClick, onDismiss, composer, 3072)
            }
            val scope = composer.r()
            if (scope != null) scope.d = Ab.k_2(modifier, currentUserLiveData, manageButtonLiveData, onLoginClick,
                onLogoutClick, onDeleteClick, onManageClick, changed, 0)
        }

        /**
         * Since 6 is ORed in, the test reduces to bit 0 of changed being clear and composer.A()
         * being true. When the body runs, the divider is built on w0.m_2.a instead of the passed
         * modifier, and that base is what the scope's Db.a_2 receives.
         */
        @JvmStatic
        inline fun renderDivider(modifier: Modifier, composer: h0.s_2, changed: Int) {
            composer.Y(803680790)
            var finalModifier = modifier
            if (((changed or 6) and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                finalModifier = w0.m_2.a
                val config = K.c_2.n(finalModifier, (composer.j(Ob.f_2.c) as Ob.b_2).g, 0f, 2)
                val thickness = (composer.j(Ob.f_2.a) as Ob.a_2).m()
                app.ui.L_2.b(config, (composer.j(Ob.f_2.c) as Ob.b_2).F0, thickness, composer, 0, 0)
            }
            val scope = composer.r()
            if (scope != null) scope.d = Db.a_2(finalModifier, changed, 0)
        }

        /**
         * f(key) returns the key's slot, or the bitwise inverse of the insertion slot when the key
         * is absent, which is why index.inv() is used below. Keys live in b and values in c. The
         * first value is stored bare, and a second distinct instance turns the entry into a z.H_2
         * holding both. The same instance stored bare is kept once, so put(k, A) twice leaves A,
         * while put(k, A) then put(k, B) gives a z.H_2 of A and B.
         */
        @JvmStatic
        fun z.G_2.putMultiValue(key: Any, value: Any) {
            val index = f(key)
            val isNew = index < 0
            val existing = if (isNew) null else c[index]
            val newValue = when {
                existing == null -> value
                existing is z.H_2 -> {
                    existing.a(value)
                    existing
                }
                existing !== value -> z.H_2().apply {
                    a(existing)
                    a(value)
                }
                else -> existing
            }
            if (isNew) {
                val insertIndex = index.inv()
                b[insertIndex] = key
                c[insertIndex] = newValue
            } else {
                c[index] = newValue
            }
        }

        /**
         * The tracker keeps two sample buffers, a and b, each with an array e and a count b, plus
         * the last uptime in c. It is cleared completely when P0.u_2.b(change) is true. Samples
         * are added only while P0.u_2.d(change) is false: historical points first, then the
         * current one, so the buffers stay in time order.
         */
        @JvmStatic
        fun addPointerInputChange(holder: Ke.y_2, change: P0.v_2, offset: Long) {
            val tracker = holder.c as Q0.b_2
            val second = tracker.b
            val first = tracker.a
            if (P0.u_2.b(change)) {
                (first.e as Array<Q0.a_2?>).fill(null)
                first.b = 0
                (second.e as Array<Q0.a_2?>).fill(null)
                second.b = 0
                tracker.c = 0L
            }
            val uptime = change.b
            if (!P0.u_2.d(change)) {
                val history = change.k ?: emptyList<Any?>()
                for (i in 0 until history.size) {
                    val historical = history[i] as P0.c_2
                    tracker.a(historical.a, Offset.e(historical.c, offset))
                }
                tracker.a(uptime, Offset.e(change.l, offset))
            }
            // Start over after a pause of more than 40 ms
            if (P0.u_2.d(change) && uptime - tracker.c > 40L) {
                (first.e as Array<Q0.a_2?>).fill(null)
                first.b = 0
                (second.e as Array<Q0.a_2?>).fill(null)
                second.b = 0
                tracker.c = 0L
            }
            // The uptime is stored on every call, including ones that add no sample, so the 40 ms
            // gap is always measured from the latest change. For example, with c = 100 and an
            // ending change at 150, the gap of 50 clears the buffers.
            tracker.c = uptime
        }

        /**
         * Only printable ASCII from 0x21 to 0x7E is allowed, so spaces, control characters and
         * non-ASCII characters are all rejected. For example, "Content Type" fails at index 7 with
         * 0x20.
         */
        @JvmStatic
        fun checkHeaderName(name: String) {
            if (name.isEmpty()) {
                throw java.lang.IllegalArgumentException("name is empty")
            }
            for (i in name.indices) {
                val c = name[i]
                if (c !in '\u0021'..'\u007e') {
                    throw java.lang.IllegalArgumentException(
                        re.a_2.h("Unexpected char %#04x at %d in header name: %s", c.code, i, name))
                }
            }
        }

        /**
         * The value allows tab and every character from space to '~', but nothing outside ASCII.
         * When re.a_2.p(name) is true the value is left out of the error message; otherwise it is
         * appended after a colon.
         */
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                if (c != '\t' && c !in '\u0020'..'\u007e') {
                    val shownValue = if (re.a_2.p(name)) "" else ": $value"
                    throw java.lang.IllegalArgumentException(
                        re.a_2.h("Unexpected char %#04x at %d in %s value", c.code, i, name) + shownValue)
                }
            }
        }

        /**
         * When the current value already satisfies predicate, it is returned at once without
         * calling ae.j_2.o. Otherwise the flow, a Va.a_2 wrapping the predicate holder, and the
         * continuation are handed to ae.j_2.o, and its result is returned.
         */
        @JvmStatic
        fun awaitMatch(stateFlow: V_2, predicate: Ld.c_2<Any?, Any?>, continuation: Dd.c_2): Any? {
            val predicateRef = A0.j_2()
            predicateRef.a = predicate
            val flow = stateFlow as o0_2
            val value = flow.value
            if (predicate.invoke(value) as Boolean) {
                return value
            }
            return ae.j_2.o(flow, Va.a_2(predicateRef, null), continuation)
        }

        /**
         * This is the map type that putMultiValue, removeMultiValue and removeValueFromAll work
         * on.
         */
        @JvmStatic
        fun newMultiValueMap(): z.G_2 = z.G_2()

        /** Copies all bytes from the input stream to the output stream. Returns the number of bytes copied */
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.copyStream(out: OutputStream): Long {
            // The loop stops only when read returns a negative count, so a zero-byte read just
            // loops again. Neither stream is closed, which leaves that to the caller. The total is
            // a Long, so streams over 2 GB are counted correctly.
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

            var bytesCopied: Long = 0
            var bytesRead = read(buffer)
            while (bytesRead >= 0) {
                out.write(buffer, 0, bytesRead)
                bytesCopied += bytesRead
                bytesRead = read(buffer)
            }
            return bytesCopied
        }

        /**
         * Returns null when no system-app provider answers the LOAD_EMOJI_FONT action, or when the
         * package lookup fails. Otherwise the request is built from the provider's authority, its
         * package, the query "emojicompat-emoji-font", and the package's signatures as one
         * certificate set.
         */
        @JvmStatic
        fun findEmojiFontProvider(context: Context): p2.o? {
            val pm = context.packageManager
            P5.a_2.j(pm, "Package manager required to locate emoji font provider")

            val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val fontProviderResolves = pm.queryIntentContentProviders(fontProviderIntent, 0 /* No flags */)

            // Only a provider from a system app is accepted
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in fontProviderResolves) {
                val info = resolveInfo.providerInfo ?: continue
                // The first provider whose application has FLAG_SYSTEM set wins, and the remaining
                // matches are ignored.
                if (info.applicationInfo?.run { flags and ApplicationInfo.FLAG_SYSTEM } == ApplicationInfo.FLAG_SYSTEM) {
                    providerInfo = info
                    break
                }
            }

            val providerConfig = if (providerInfo != null) try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                val signatureList = pm.getPackageInfo(packageName, 64).signatures!!.mapTo(ArrayList()) {
                    it.toByteArray()
                }
                T1.e_2(authority, packageName, "emojicompat-emoji-font",
                    Collections.singletonList(signatureList), null, null)
            } catch (e: PackageManager.NameNotFoundException) {
                // A package removed between the query and this lookup lands here; it is logged
                // with wtf and yields null instead of propagating.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            } else null
            return if (providerConfig != null) p2.o(p2.n(context, providerConfig)) else null
        }

        /**
         * The table names are copied before being resolved into names and ids, so the caller's
         * array is not what gets passed on. When the tracker's i is non-null, a second flow over
         * the same resolved names is merged with the first. The result is passed through ae.j_2.g
         * and handed with db, inTransaction and callable to d4.k_2.
         */
        @JvmStatic
        fun createFlowForTables(
            db: app.dispatch4.A_2,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Ld.c_2<Any?, Any?>
        ): d4.k_2 {
            val invalidationTracker = db.f()
            val tables = tableNames.copyOf()
            val observer = invalidationTracker.c
            val resolved = observer.g(tables)
            val resolvedTableNames = resolved.b as Array<String>
            val tableIds = resolved.c as IntArray
            var multiInstanceFlow: Ua.p_2? = null
            val tableObserver = app.dispatch4.M_2(observer, tableIds, resolvedTableNames, null)
            var flow: ae.h_2 = J4.m_2(tableObserver)
            val multiInstance = invalidationTracker.i
            if (multiInstance != null) {
                multiInstanceFlow = Ua.p_2(multiInstance.h, resolvedTableNames, 4)
            }
            // Merge with the multi-instance invalidations if present
            if (multiInstanceFlow != null) {
                val flows = arrayOf<ae.h_2>(flow, multiInstanceFlow)
                flow = ae.e_2(Td.p_2(flows, 2), Bd.l_2.b, -2, BufferOverflow.SUSPEND)
            }
            val conflated = ae.j_2.g(flow, -1)
            return d4.k_2(conflated, db, inTransaction, callable)
        }

        @JvmStatic
        fun createWorkDatabase(context: Context, taskConfig: Configuration): v_2 {
            // Work runs on an executor built from taskConfig.c, and its serial executor a becomes
            // the database's query executor below.
            val taskExecutor = WorkManagerTaskExecutor(taskConfig.c)
            val applicationContext = context.applicationContext
            val serialExecutor = taskExecutor.a
            val useInMemoryBuilder = context.resources.getBoolean(2131034118)
            val clock = taskConfig.d

            // Builds the workDatabase and associated helpers.
            val builder: b4.y_2
            // A boolean resource selects the builder. One branch builds with no file name and sets
            // i; the other uses the file "androidx.work.workdb" and sets h from p_2.
            if (useInMemoryBuilder) {
                builder = b4.y_2(applicationContext, WorkDatabase::class.java, null)
                builder.i = true
            } else {
                builder = Nd.a_2.q(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.h = p_2(applicationContext)
            }

            val wmDatabase: WorkDatabase
            // The registrations made through a(...) keep a fixed order, with the f_2 pairs
            // ascending (2,3 / 5,6 / 10,11 / 21,22). Everything is configured before b() builds
            // the database, and the database must exist first because the processor, schedulers
            // and result all take it.
            with(builder) {
                f = serialExecutor
                d.add(a_2(clock))
                a(c_2.h)
                a(f_2(applicationContext, 2, 3))
                a(c_2.i)
                a(c_2.j)
                a(f_2(applicationContext, 5, 6))
                a(c_2.k)
                a(c_2.l)
                a(c_2.m)
                a(f_2(applicationContext))
                a(f_2(applicationContext, 10, 11))
                a(c_2.d)
                a(c_2.e)
                a(c_2.f)
                a(c_2.g)
                a(f_2(applicationContext, 21, 22))
                p = false
                q = true
                r = true
                wmDatabase = b() as WorkDatabase
            }

            val trackers = Trackers(context.applicationContext, taskExecutor)

            val processor = e_2(
                context.applicationContext,
                taskConfig,
                taskExecutor,
                wmDatabase
            )

            // The schedulers come from w_2.c and need the database, trackers and processor built
            // above, so this call must stay after them.
            val schedulers = w_2.c.invoke(context, taskConfig, taskExecutor, wmDatabase, trackers, processor) as List<*>

            return v_2(
                context.applicationContext,
                taskConfig,
                taskExecutor,
                wmDatabase,
                schedulers,
                processor,
                trackers
            )
        }

        /**
         * The loop follows x's length, so y must be at least that long or an
         * ArrayIndexOutOfBoundsException is thrown. For example, [1,2] with [3,4] gives 11.
         */
        @JvmStatic
        inline fun dotProduct(x: FloatArray, y: FloatArray): Float {
            var result = 0f
            for (i in x.indices) {
                result += x[i] * y[i]
            }
            return result
        }

        /**
         * Items whose code is in skippedCodes are dropped. A code 100 whose item two positions
         * later has code 1000 ends the scan, returning what has been collected so far. Any other
         * code 100 passes the list to yd.s_2.l0, and all remaining items are kept. For example,
         * codes [5, 100, 7, 1000] return only the first item.
         */
        @JvmStatic
        fun filterSupportedItems(group: v0.a_2): ArrayList<v0.b_2> {
            val skippedCodes = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val items = group.a as List<*>
            val size = items.size
            val supportedItems = arrayListOf<v0.b_2>()
            var i = 0
            while (i < size) {
                val item = items[i] as v0.b_2
                // lookahead is taken from the index before the increment, so it points two places
                // past the current item.
                val lookahead = i + 2
                i++
                if (item.a in skippedCodes) {
                    continue
                }
                if (item.a == 100) {
                    if (lookahead < size && (items[lookahead] as v0.b_2).a == 1000) return supportedItems
                    yd.s_2.l0(supportedItems)
                } else {
                    supportedItems.add(item)
                }
            }
            return supportedItems
        }

        @JvmStatic
        fun compareDoubleToLong(value: Double, other: Long): Int {
            // NaN compares below every long. Values outside [-2^63, 2^63) are settled immediately,
            // so the toLong() below never saturates.
            if (value.isNaN()) {
                return -1
            }
            if (value < -9.223372036854776E18) {
                return -1
            }
            if (value >= 9.223372036854776E18) {
                return 1
            }
            // The integer parts are compared first, and a tie is settled by comparing doubles. For
            // example, 5.5 against 5 truncates to 5 and then gives 1, while -5.5 against -5
            // truncates to -5 and then gives -1.
            val compare = java.lang.Long.compare(value.toLong(), other)
            if (compare != 0) {
                return compare
            }
            return compareDoubles(value, other.toDouble())
        }

        /**
         * The ordered comparisons handle all numbers, and 0.0 equals -0.0. Past them at least one
         * side is NaN. A NaN first gives -1, a NaN second gives 1, and two NaNs give 0, so NaN
         * sorts below every number.
         */
        @JvmStatic
        fun compareDoubles(first: Double, second: Double): Int {
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            if (first == second) {
                return 0
            }
            if (!second.isNaN()) {
                return -1
            }
            if (!first.isNaN()) {
                return 1
            }
            return 0
        }

        /**
         * SQLite's changes() reports the rows modified by the most recent INSERT, UPDATE or DELETE
         * on this connection. use closes the statement even if step or the read throws, and the
         * long count is narrowed to Int.
         */
        @JvmStatic
        fun countChanges(connection: SQLiteConnection): Int = connection.M("SELECT changes()").use { stmt ->
            stmt.step()
            stmt.getLong(0).toInt()
        }

        /**
         * The receiver must be equal in length or exactly one character longer, and characters
         * alternate starting from the receiver. For example, "ace".interleaveStrings("bd") gives
         * "abcde". A longer argument fails the require with IllegalArgumentException.
         */
        @JvmStatic
        fun String.interleaveStrings(string: String): String {
            val diff = length - string.length
            require(diff == 0 || diff == 1) { "Invalid input received" }
            val builder = StringBuilder(length + string.length)
            for (i in 0 until length) {
                builder.append(this[i])
                if (string.length > i) builder.append(string[i])
            }
            return builder.toString()
        }

        /**
         * Arguments alternate name, value, name, value. The spread copies them into a new array,
         * so the trimming below leaves the caller's array untouched. Any null is rejected, and
         * every entry is trimmed before validation, so (" Accept", " text/html ") is stored as
         * "Accept" and "text/html".
         */
        @JvmStatic
        fun buildHeaders(vararg inputHeaders: String?): qe.t_2 {
            if (inputHeaders.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }

            val headers = arrayOf(*inputHeaders)

            for (index in headers.indices) {
                val header = headers[index] ?: throw IllegalArgumentException("Headers cannot be null")
                headers[index] = header.trim()
            }

            // Check that names and values contain only legal characters
            for (i in 0 until headers.size step 2) {
                val name = headers[i]!!
                val value = headers[i + 1]!!

                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return qe.t_2(headers)
        }

        // Least-squares polynomial fit (degree up to 2) through a QR decomposition
        @JvmStatic
        fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // The degree is min(2, sampleCount - 1): one sample fits a constant, two fit a line,
            // and three or more fit a quadratic. coefficients must hold degree + 1 slots and is
            // filled lowest power first. Only the first sampleCount entries of x and y are used.
            if (sampleCount == 0) {
                S0.a_2.a("At least one point must be provided")
            }
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val terms = degree + 1
            val powers = Array(terms) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                powers[0][h] = 1.0f
                for (i in 1 until terms) {
                    powers[i][h] = powers[i - 1][h] * x[h]
                }
            }
            val orthonormal = Array(terms) { FloatArray(sampleCount) }
            val upper = Array(terms) { FloatArray(terms) }
            // Gram-Schmidt builds the orthonormal columns: each power column has its projections
            // on earlier columns removed and is then normalized. upper holds each column's dot
            // product with the original power columns. The norm is floored at 1e-6, so repeated x
            // values give tiny columns instead of a division by zero.
            for (j in 0 until terms) {
                val column = orthonormal[j]
                powers[j].copyInto(column, 0, 0, sampleCount)
                for (h in 0 until j) {
                    val previous = orthonormal[h]
                    val dot = dotProduct(column, previous)
                    for (i in 0 until sampleCount) {
                        column[i] -= previous[i] * dot
                    }
                }
                var norm = Math.sqrt(dotProduct(column, column).toDouble()).toFloat()
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    column[h] *= inverseNorm
                }
                val row = upper[j]
                for (h in 0 until terms) {
                    row[h] = if (h < j) 0.0f else dotProduct(column, powers[h])
                }
            }
            // Back substitution runs from the highest degree down. For example, the points (0,1)
            // and (1,3) give upper = [[√2, 1/√2], [0, 1/√2]] and q1·y = √2, so c1 = 2 and c0 =
            // (4/√2 - 2/√2)/√2 = 1, which is the line y = 1 + 2x.
            for (j in degree downTo 0) {
                var dot = dotProduct(orthonormal[j], y)
                val row = upper[j]
                for (i in degree downTo j + 1) {
                    dot -= row[i] * coefficients[i]
                }
                coefficients[j] = dot / row[j]
            }
        }

        @JvmStatic
        fun InputStream.readAllBytes(): ByteArray {
            // The initial capacity is the larger of the default buffer size and available(), so a
            // stream that reports its size up front avoids regrowing. Reading continues to the end
            // of the stream, which is not closed.
            val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available()))
            copyStream(buffer)
            return buffer.toByteArray()
        }

        @JvmStatic
        fun removeMultiValue(map: z.G_2, key: Any, value: Any): Boolean {
            // A missing key, or a key that maps to null, returns false. A z.H_2 entry removes one
            // value through l(); the key itself is dropped only when l() succeeded and g() is
            // true. A single stored value is compared with equals here, unlike the identity check
            // in putMultiValue and removeValueFromAll.
            val existing = map.g(key) ?: return false
            if (existing is z.H_2) {
                val removed = existing.l(value)
                if (removed && existing.g()) {
                    map.k(key)
                }
                return removed
            }
            if (existing == value) {
                map.k(key)
                return true
            }
            return false
        }

        @JvmStatic
        fun removeValueFromAll(map: z.G_2, value: Any) {
            // Each metadata long packs eight one-byte slot tags, and a byte below 128 marks a slot
            // that is processed. Groups run from 0 to metadata.size - 2, so fewer than two longs
            // means nothing to scan.
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) return
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Skip groups without any full slot
                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // count is 8 for every group before lastIndex and 7 for the last one. For
                    // example, at group 1 with lastIndex 1, (0).inv() ushr 31 is 1, so count is 7,
                    // and the return below then ends the scan.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + j
                            val current = map.c[index]
                            // A z.H_2 slot loses the value through l() and is cleared only when
                            // g() reports true afterwards. A bare value is cleared only when it is
                            // the same instance.
                            val emptied = if (current is z.H_2) {
                                current.l(value)
                                current.g()
                            } else {
                                current === value
                            }
                            if (emptied) {
                                map.l(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) return
                }
                if (group == lastIndex) return
                group++
            }
        }
    }
}
