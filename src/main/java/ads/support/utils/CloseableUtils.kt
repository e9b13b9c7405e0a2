/*
 * Standalone helpers for the ad and UI layers: resource lookups that prefer compat loaders, SQLite
 * column lookup, media-type parsing, subtitle cue and style handling, HTTP request building with
 * JSON and gzip bodies, ad error mapping, Compose banner and input widgets, array copy helpers and
 * text-layout ellipsis offsets. The only top-level state defined here is mediationExtrasJson,
 * which getMediationExtras fills once and then reuses. The request helpers are meant to be chained
 * on one builder: addUserAgent and setJsonBody add headers and a body, then executeRequest or
 * enqueueRequest builds and sends it, so any change made to the builder after that is not sent.
 * The banner composable hands its container to loadBannerIfSized, which reloads the ad whenever
 * the container has a size.
 */
package ads.support.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.translation.ViewTranslationResponse
import android.widget.FrameLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData as K_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import app.ads3.AdBannerState as BannerState
import app.ads3.AdBannerRefreshJob
import ads.renderer.AdRenderer as BannerAd
import ads.renderer.VungleBannerAdapter as InlineBannerAd
import ads.renderer.CasBannerAdapter as LargeBannerAd
import ads.renderer.AdMobBannerAdapter as StandardBannerAd
import ads.interstitial.AdPlatform.VunglePlatform as InlineBanner
import ads.interstitial.AdPlatform.CasPlatform as LargeBanner
import ads.interstitial.AdPlatform.NoPlatform as NoBanner
import ads.interstitial.AdPlatform.AdMobPlatform as StandardBanner
import capture.ContentCaptureDelegate
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfoManager
import com.velvovik.internal.content.nativead.AdRequest2
import com.velvovik.internal.services.GlobalSettings
import com.velvovik.mediation.b_2 as MediationLogger
import com.velvovik.mediation.core.MediationAdRequest
import compat.CompatHelpers
import compat.DrawableHelpers
import kotlin.text.Charsets as DefaultCharsets
import errors.AdError as AdLoadError
import fieldinput.FieldInputDefaults
import okhttp3.CacheControl
import okhttp3.Callback
import http.MediaType
import okhttp3.RequestBody
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.Response
import inputfield.InputFieldState
import inputtext.InputText
import androidx.compose.ui.text.input.VisualTransformation as Lo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavController as NavigationController
import org.json.JSONException
import org.json.JSONStringer
import semantics.ActionKeys
import androidx.compose.ui.semantics.AccessibilityAction as SemanticsAction
import sg.bigo.ads.api.AdError
import androidx.sqlite.SQLiteStatement as SqlStatement
import subtitle.CueBuilder
import subtitle.SubtitleStyle
import support.AdLifecycleEffect
import logging.LogUtils
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppShapes
import theme.LocalAppTypography
import translation.TranslationCompat
import widget.TintTypedAttributes

/** Cached mediation extras JSON, built once on first use. */
var mediationExtrasJson: String = ""

/**
 * Callback pair for an operation that ends either with an error or with a DeviceInfoManager; its
 * class loader is also the one createProxy uses to define proxy classes.
 */
abstract class ResultCallback {

    abstract fun onError(error: Throwable)

    abstract fun onResult(manager: DeviceInfoManager)
}

/**
 * Pushes translated text back into the accessibility tree: each response is matched by its virtual
 * id to a current semantics node, and that node's text-substitution action is called with the
 * translated string. Any entry whose response, text value, node or action is missing is skipped
 * instead of failing the loop.
 */
fun applyTranslationResponses(
    delegate: ContentCaptureDelegate,
    array: LongSparseArray<ViewTranslationResponse>
) {
    val size = array.size()
    for (i in 0 until size) {
        val virtualId = array.keyAt(i)
        // The key is read by position first and the value is then fetched by that key, so the same
        // id is used for the response lookup and the semantics node lookup.
        val response = array.get(virtualId) ?: continue
        val value = TranslationCompat.getTextValue(response) ?: continue
        val text = value.text ?: continue
        // The sparse array keys are longs, but semantics nodes are indexed by int ids, hence the
        // narrowing conversion.
        val entry = delegate.currentSemanticsNodes().get(virtualId.toInt()) ?: continue
        val node = entry.semanticsNode ?: continue
        (node.unmergedConfig.props.get(ActionKeys.setTextSubstitution) as SemanticsAction<*>?)
            ?.let { (it.action as ((AnnotatedString) -> Boolean)?)?.invoke(AnnotatedString(text.toString())) }
    }
}

/** Returns the parent, falling back to a ViewParent kept in the view's tag. */
val View.parentOrWindowHost: ViewParent?
    get() = parent ?: getTag(2131363190) as? ViewParent

/**
 * Resolves a color attribute in two steps: a referenced resource id is first loaded through
 * CompatHelpers, and only when the attribute holds no resource id, or the compat load returns
 * null, does the TypedArray resolve the value itself, which also covers inline color literals.
 */
fun Context.getColorStateListCompat(array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            CompatHelpers.getColorStateList(resourceId, this)?.let { return it }
        }
    }
    return array.getColorStateList(index)
}

/**
 * Same lookup as the TypedArray overload, but the resource id is read from the wrapped array while
 * the fallback goes through the wrapper's own getColorStateList.
 */
fun Context.getColorStateListCompat(attributes: TintTypedAttributes, index: Int): ColorStateList? {
    val array = attributes.wrapped
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            CompatHelpers.getColorStateList(resourceId, this)?.let { return it }
        }
    }
    return attributes.getColorStateList(index)
}

/**
 * Drawable version of the same pattern: a referenced resource id goes through DrawableHelpers, and
 * the TypedArray only resolves the value when there is no id or the helper returns null.
 */
fun Context.getDrawableCompat(array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            DrawableHelpers.getDrawable(resourceId, this)?.let { return it }
        }
    }
    return array.getDrawable(index)
}

/**
 * Linear scan that returns the first column whose name equals the argument exactly
 * (case-sensitive), or -1 when no column matches, including when the statement has zero columns.
 */
fun SqlStatement.indexOfColumn(name: String): Int {
    val n = getColumnCount()
    for (i in 0 until n) {
        if (name == getColumnName(i)) return i
    }
    return -1
}

/**
 * Shifts right by bitOffset and keeps the low five bits, so the result is always in 0..31.
 * Example: flags 864 with offset 5 gives 864 shr 5 = 27, and 27 and 0x1f = 27.
 */
fun extractBitField(flags: Int, bitOffset: Int): Int {
    return (flags shr bitOffset) and 0x1f
}

/**
 * Tries the plain name first, so a column literally named with backticks is found only by the
 * second lookup. Example: for "id" it looks up id, then `id`, and returns -1 if neither exists.
 */
fun SqlStatement.findColumnIndex(s: String): Int {
    val exact = indexOfColumn(s)
    if (exact >= 0) return exact

    // Falls back to the backtick-quoted column name.
    val quoted = indexOfColumn("`$s`")
    return if (quoted >= 0) quoted else -1
}

/**
 * Throws instead of returning -1; the message lists every column the statement has, e.g. "Column
 * 'id' does not exist. Available columns: [name, age]".
 */
fun getColumnIndexOrThrow(stmt: SqlStatement, name: String): Int {
    val index = stmt.findColumnIndex(name)
    if (index >= 0) return index
    val columnCount = stmt.getColumnCount()
    val columnNames = ArrayList<String>(columnCount)
    for (i in 0 until columnCount) {
        columnNames.add(stmt.getColumnName(i))
    }
    val available = columnNames.joinToString()
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
}

/**
 * Closes a resource at the end of a block that may have failed: with no cause, an exception from
 * close propagates; with a cause, a close failure is attached to the cause as suppressed so the
 * first exception stays the one thrown. A null closeable does nothing.
 */
fun closeSafely(
    closeable: Closeable?,
    cause: Throwable?,
) {
    when {
        closeable == null -> Unit
        cause == null -> closeable.close()

        else -> try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * True from a font scale of 1.3 upward; exactly 1.3 counts as large.
 */
fun isLargeFontScale(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * Folds Math.max over the extra values; with none it returns first unchanged. Example:
 * maxOfValues(3, 7, 2) keeps 3, rises to 7, stays 7.
 */
fun maxOfValues(first: Int, vararg others: Int): Int {
    var result = first
    for (value in others) {
        result = Math.max(result, value)
    }
    return result
}

/**
 * Same parsing as toMediaType, but any format error is returned as null instead of an
 * IllegalArgumentException.
 */
fun String.toMediaTypeOrNull(): MediaType? {
    return try {
        toMediaType()
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Parses a media type string: the type/subtype must match at the very start, then each following
 * parameter must match from where the last one ended, and any part that does not match throws
 * IllegalArgumentException quoting the unparsed rest.
 */
fun String.toMediaType(): MediaType {
    val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(this)
    require(typeSubtype.lookingAt()) { "No subtype found for: \"$this\"" }
    // Locale.US keeps lowercasing independent of the device language.
    val type = typeSubtype.group(1).lowercase(Locale.US)
    typeSubtype.group(2).lowercase(Locale.US)

    val parameterNamesAndValues = ArrayList<String>()
    val parameter = MediaType.PARAMETER.matcher(this)
    var end = typeSubtype.end()
    // Each pass moves end to the end of the last parameter match, so the loop stops only when the
    // whole string has been consumed.
    while (end < length) {
        parameter.region(end, length)
        require(parameter.lookingAt()) {
            "Parameter is not formatted correctly: \"${substring(end)}\" for: \"$this\""
        }
        val name = parameter.group(1)
        // A match without a name group still advances end and contributes nothing to the parameter
        // list.
        if (name == null) {
            end = parameter.end()
            continue
        }
        var value = parameter.group(2)
        // A value comes from group 2, or from group 3 when group 2 is absent; single quotes are
        // stripped only when something lies between them, so a value of two quotes alone is kept
        // as is.
        if (value == null) {
            value = parameter.group(3)
        } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
            // Strip the single quotes around the value.
            value = value.substring(1, value.length - 1)
        }
        // Names and values are stored flat and in turn, name at even index and value at the next,
        // which is the layout the MediaType constructor receives.
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)
        end = parameter.end()
    }
    return MediaType(this, type, parameterNamesAndValues.toTypedArray())
}

/** Drops embedded font sizes so the cue falls back to the default text size. */
fun removeEmbeddedFontSizes(cue: CueBuilder) {
    // These are the same markers resolveTextSize treats as an unset size.
    cue.textSize = -3.4028235E38f
    cue.textSizeType = Int.MIN_VALUE
    val text = cue.text
    // Plain non-span text carries no size spans, so it is left as it is.
    if (text is Spanned) {
        // Read-only Spanned text is copied into a SpannableString first, because spans can only be
        // removed from a Spannable.
        if (text !is Spannable) {
            cue.text = SpannableString.valueOf(text)
        }
        val spannable = cue.text as Spannable
        // Only absolute and relative size spans are removed; other styling spans stay on the cue.
        for (span in spannable.getSpans(0, spannable.length, Any::class.java)) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Merges inline and referenced styles. With no inline style, one id returns that global style
 * directly, several ids are chained in order into a fresh style, and a null or empty id list
 * returns null. With an inline style, each referenced style is chained into that same object,
 * which is changed in place and returned. Example: null style with ids a and b gives a new style
 * chained with a, then b.
 */
fun resolveStyle(
    style: SubtitleStyle?,
    styleIds: Array<String>?,
    globalStyles: Map<String, SubtitleStyle>,
): SubtitleStyle? {
    if (style == null) {
        if (styleIds == null) {
            return null
        }
        if (styleIds.size == 1) {
            return globalStyles[styleIds[0]]
        }
        if (styleIds.size > 1) {
            val chained = SubtitleStyle()
            for (id in styleIds) {
                chained.chain(globalStyles[id])
            }
            return chained
        }
    } else {
        if (styleIds != null && styleIds.size == 1) {
            style.chain(globalStyles[styleIds[0]])
            return style
        }
        if (styleIds != null && styleIds.size > 1) {
            for (id in styleIds) {
                style.chain(globalStyles[id])
            }
        }
    }
    return style
}

/** -3.4028235E38f marks an unset size. */
fun resolveTextSize(textSizeType: Int, rawViewHeight: Int, viewHeightMinusPadding: Int, textSize: Float): Float {
    // The unset marker passes through untouched so callers can tell that no size was set.
    if (textSize == -3.4028235E38f) {
        return -3.4028235E38f
    }
    // Type 0 scales by the view height minus padding, type 1 by the raw view height, type 2 is
    // already absolute, and any other type yields the unset marker. Example: type 0, size 0.05,
    // height minus padding 400 gives 20.
    return when (textSizeType) {
        0 -> textSize * viewHeightMinusPadding
        1 -> textSize * rawViewHeight
        2 -> textSize
        else -> -3.4028235E38f
    }
}

/**
 * Thread.interrupted() clears the current thread's interrupt flag, dropping any pending interrupt,
 * before the thread blocks on the coroutine.
 */
fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    Thread.interrupted()
    return runBlocking { block() }
}

/**
 * A per-request string extra wins; otherwise the fixed mediation JSON is built once into
 * mediationExtrasJson and that stored text is returned on every later call. The receiver must
 * really be an AdRequest2, or the cast throws ClassCastException.
 */
@Throws(JSONException::class)
fun MediationAdRequest.getMediationExtras(): String {
    val extras = (this as AdRequest2).getExtraString("mediation_ext")
    if (extras != null) {
        return extras.toString()
    }
    if (mediationExtrasJson.isEmpty()) {
        val stringer = JSONStringer()
        val json = stringer.`object`()
        json.key("mediationName").value("cas")
        json.key("mediationVersion").value("4.7.0")
        json.key("adapterVersion").value("5.9.0.0")
        mediationExtrasJson = stringer.endObject().toString()
    }
    return mediationExtrasJson
}

/**
 * Logs the status, host and elapsed time when verbose logging is enabled, then returns the body
 * text, or null when the response has no body.
 */
@Throws(IOException::class)
fun readBodyString(response: Response): String? {
    val logger = GlobalSettings.logger
    if (LogUtils.isLoggable(logger, 2)) {
        LogUtils.log(
            logger,
            "Http response " + response.code + " from " + response.request.url.host + " [" +
                (System.currentTimeMillis() - response.sentRequestAtMillis) + " ms]",
            2
        )
    }
    val body = response.body ?: return null
    // For gzip responses the raw bytes are read and inflated only if they begin with the gzip
    // magic bytes; otherwise they are decoded as they arrived.
    if (response.header("content-encoding") == "gzip") {
        var bytes = body.bytes()
        // GZIP magic header 0x1f 0x8b
        if (bytes.size >= 2 && bytes[0] == 31.toByte() && bytes[1] == (-117).toByte()) {
            ByteArrayOutputStream().use { output ->
                GZIPInputStream(ByteArrayInputStream(bytes)).use { input ->
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks until read reports no more data; both streams are
                    // closed by use even if inflating fails.
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    bytes = output.toByteArray()
                }
            }
        }
        // The charset comes from the body's content type and falls back to UTF-8 when none is
        // declared.
        val charset = body.contentType()?.charset(DefaultCharsets.UTF_8) ?: DefaultCharsets.UTF_8
        return String(bytes, charset)
    }
    return body.string()
}

/** Maps Bigo error codes onto mediation load errors. */
fun convertBigoError(error: AdError): AdLoadError {
    return when (val code = error.code) {
        1001, 1002, 1007, 1100, 1013, 1014, 1015, 1016, 1018, 1019 -> AdLoadError(10, error.message)
        1003, 1011, 1025 -> AdLoadError.NO_CONNECTION
        1004 -> AdLoadError.NO_FILL
        1017 -> AdLoadError.TIMEOUT
        2000 -> AdLoadError.NOT_READY
        else -> AdLoadError(0, error.message + " (Bigo code " + code + ")")
    }
}

/**
 * Adds fixed language and charset headers and forces a network fetch that skips the cache, then
 * runs the call synchronously on the calling thread. Headers or a body must be set before this
 * call, because the request is built here.
 */
fun RequestBuilder.executeRequest(logger: MediationLogger): Response {
    header("Accept-Language", "en-US")
    header("Accept-Charset", "UTF-8")
    cacheControl(CacheControl.FORCE_NETWORK)
    val request = build()
    if (GlobalSettings.isDebugMode()) {
        LogUtils.log(logger, "(D) Request: " + request.url, 2)
    }
    return GlobalSettings.httpClient.newCall(request).execute()
}

/**
 * When the device has no user agent the header is simply not set, so the client default applies.
 */
fun RequestBuilder.addUserAgent() {
    val userAgent = GlobalSettings.device.userAgent
    if (userAgent != null) {
        header("User-Agent", userAgent)
    }
}

/**
 * Encodes the text as UTF-8 and, if asked, gzips it. Content-Encoding is added only after
 * compression succeeds; on failure the error is logged and the uncompressed bytes are sent, so the
 * header and the body always agree.
 */
fun RequestBuilder.setJsonBody(body: String, gzip: Boolean) {
    var bytes = body.toByteArray()
    if (gzip) {
        var data = bytes
        try {
            val output = ByteArrayOutputStream(bytes.size)
            GZIPOutputStream(output).use { it.write(bytes) }
            data = output.toByteArray()
            header("Content-Encoding", "gzip")
        } catch (e: Throwable) {
            LogUtils.log(GlobalSettings.logger, "GZip body $e", 6)
        }
        bytes = data
    }
    header("Content-Type", "application/json; charset=utf-8")
    header("Accept", "application/json")
    // The body itself has no media type; the Content-Type header set above describes it.
    post(RequestBody.create(null, bytes))
}

/**
 * Same headers, cache policy and debug logging as executeRequest, but the call is queued and the
 * result goes to callback on the client's own thread.
 */
fun RequestBuilder.enqueueRequest(callback: Callback, logger: MediationLogger) {
    header("Accept-Language", "en-US")
    header("Accept-Charset", "UTF-8")
    cacheControl(CacheControl.FORCE_NETWORK)
    val request = build()
    if (GlobalSettings.isDebugMode()) {
        LogUtils.log(logger, "(D) Request: " + request.url, 2)
    }
    GlobalSettings.httpClient.newCall(request).enqueue(callback)
}

/**
 * In a preview or inspection render only a placeholder label is drawn and no ad is created. At
 * runtime the ad object is remembered per platform, the container FrameLayout is captured when the
 * AndroidView factory runs, and loading happens both on view updates and once in a LaunchedEffect,
 * which then runs the refresh job until the ad changes or the composable leaves.
 */
@Composable
fun BannerAdContent(modifier: Modifier, state: BannerState) {
    if (LocalInspectionMode.current) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text("Mobile Ads preview banner", modifier = Modifier.align(Alignment.Center))
        }
    } else {
        val context = LocalContext.current
        val density = LocalDensity.current
        val container = remember { mutableStateOf<FrameLayout?>(null) }
        // A new ad is made when the platform changes; the one it replaces is destroyed, as is the
        // current one when the composable leaves the composition. NoBanner leaves no ad.
        val ad = remember(state.adPlatform) {
            when (state.adPlatform) {
                StandardBanner -> StandardBannerAd()
                LargeBanner -> LargeBannerAd()
                InlineBanner -> InlineBannerAd()
                NoBanner -> null
            }
        }
        // Keyed on the ad, so a platform switch disposes the old ad before the new one is used.
        DisposableEffect(ad) {
            onDispose { ad?.destroy() }
        }
        if (ad != null) {
            AndroidView(
                factory = { viewContext -> FrameLayout(viewContext).also { container.value = it } },
                modifier = modifier,
                update = { loadBannerIfSized(density, ad, context, state, container) },
            )
            // The ad is also destroyed when the observed lifecycle reports ON_DESTROY, not just
            // when the composition is disposed.
            AdLifecycleEffect(ad, null) { event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ad.destroy()
                }
            }
            // Keyed on Unit, so the container is emptied only when the composable leaves the
            // composition, not on each ad change.
            DisposableEffect(Unit) {
                onDispose { container.value?.removeAllViews() }
            }
            LaunchedEffect(ad) {
                loadBannerIfSized(density, ad, context, state, container)
                AdBannerRefreshJob(ad, density, context, state, container).invoke(this)
            }
        }
    }
}

/**
 * Draws nothing until the LiveData holds a value, and redraws the banner on each new state.
 */
@Composable
fun AdBanner(modifier: Modifier, stateLiveData: LiveData<BannerState>) {
    val state = stateLiveData.observeAsState().value
    if (state != null) {
        BannerAdContent(modifier, state)
    }
}

/** Reloads the banner into the container once the container has a non-zero size. */
fun loadBannerIfSized(
    density: Density,
    ad: BannerAd,
    context: Context,
    state: BannerState,
    container: MutableState<FrameLayout?>,
) {
    // Pixel sizes are converted to dp because that is the unit ad.load receives; a missing
    // container counts as zero size. Example: 1080 by 168 px at density 3 becomes 360 by 56 dp.
    val width = container.value?.let { with(density) { it.width.toDp() } } ?: 0.dp
    val height = container.value?.let { with(density) { it.height.toDp() } } ?: 0.dp
    // Skips while the container has not been measured yet, so no ad is requested at zero size.
    if (width != 0.dp && height != 0.dp) {
        val view = ad.view
        val frame = container.value
        (view?.parent as? ViewGroup)?.removeView(view)
        frame?.removeAllViews()
        ad.destroy()
        ad.load(context, width.value.toInt(), height.value.toInt(), state)
        // Wrap-content in both directions, placed at the bottom and centred horizontally within
        // the container.
        val params = FrameLayout.LayoutParams(-2, -2, 81)
        container.value?.addView(ad.view, params)
    }
}

/**
 * Draws a bordered row of leading content, the text input and trailing content; the text takes all
 * width the side slots leave. Focus is tracked locally from the input's focus callback, and the
 * border uses the primary color while focused and the outline color otherwise.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    state: InputFieldState,
    textStyle: TextStyle = LocalAppTypography.current.body,
    textColor: Color = LocalAppColors.current.onSurface,
    maxLines: Int = 5,
    transformation: Lo = FieldInputDefaults.none,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    height: Dp = LocalAppDimens.current.inputHeight,
    onValueChange: (String) -> Unit = {},
    onClick: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    leadingContent: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    var isFocused by remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    val dimens = LocalAppDimens.current
    val shape = LocalAppShapes.current.small
    val borderColor = if (isFocused) colors.primary else colors.outline
    Row(
        modifier = modifier
            .height(height)
            .background(colors.surface, shape)
            .border(BorderStroke(dimens.borderWidth, borderColor), shape)
            .padding(horizontal = dimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        InputText(
            Modifier.weight(1f).padding(horizontal = dimens.spacing),
            state,
            textStyle,
            textColor,
            maxLines,
            transformation,
            keyboardOptions,
            keyboardActions,
            onValueChange,
            { focused: Boolean -> isFocused = focused },
            focusRequester,
            interactionSource,
        )
        trailingContent()
    }
}

/**
 * LiveData overload that draws nothing until a state value arrives, then passes every argument
 * unchanged to the state-based InputField.
 */
@Composable
fun InputField(
    modifier: Modifier,
    stateLiveData: K_2<InputFieldState>,
    textStyle: TextStyle = LocalAppTypography.current.body,
    textColor: Color = LocalAppColors.current.onSurface,
    maxLines: Int = 5,
    transformation: Lo = FieldInputDefaults.none,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    height: Dp = LocalAppDimens.current.inputHeight,
    onValueChange: (String) -> Unit,
    onClick: (() -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    leadingContent: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    val state = stateLiveData.observeAsState().value
    if (state != null) {
        InputField(
            modifier,
            state,
            textStyle,
            textColor,
            maxLines,
            transformation,
            keyboardOptions,
            keyboardActions,
            height,
            onValueChange,
            onClick,
            focusRequester,
            interactionSource,
            leadingContent,
            trailingContent,
        )
    }
}

/**
 * Full-width box with a centred progress spinner in the theme's primary color.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().padding(2.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColors.current.primary)
    }
}

/**
 * Full-width surface-colored header with the title centred and styled from the app theme.
 */
@Composable
fun SectionTitle(modifier: Modifier = Modifier, title: String) {
    val colors = LocalAppColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface)
            .padding(vertical = LocalAppDimens.current.spacing),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            color = colors.primary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
    }
}

/** Copies the array with a key and value inserted at [index]. */
fun insertEntryAtIndex(index: Int, key: Any?, value: Any?, array: Array<Any?>): Array<Any?> {
    // The array holds alternating keys and values, so two slots are added. Example: inserting at
    // index 2 into [k0, v0, k1, v1] gives [k0, v0, key, value, k1, v1]. Index must be between 0
    // and the array size.
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index + 2, index, array.size)
    result[index] = key
    result[index + 1] = value
    return result
}

/** Copies the array without the key and value at [index]. */
fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
    // Drops the key at index and its value at index + 1; index must leave both slots inside the
    // array.
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/** Copies the array without the element at [index]. */
fun removeNodeAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
    // Single-element version: everything after index moves left by one.
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

/**
 * Returns null when no handler is given; otherwise builds a dynamic proxy that implements only the
 * given type, which must be an interface for Proxy to accept it, and sends every call to the
 * handler.
 */
fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
    if (handler == null) {
        return null
    }
    return type.cast(Proxy.newProxyInstance(ResultCallback::class.java.classLoader, arrayOf<Class<*>>(type), handler))
}

/** Orders nulls first. */
fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal before any null check. Example:
    // (null, 5) gives -1 and (5, null) gives 1.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

/**
 * Delegates the lookup to CompatHelpers.
 */
fun Fragment.findNavigationController(): NavigationController {
    return CompatHelpers.findNavController(this)
}

/**
 * Left offset for an ellipsized left-to-right line that starts left of zero: the visible width is
 * the ellipsis glyph plus the distance from the line's left edge to where ellipsis starts.
 * Example: width 200, left -20, ellipsis start 150, glyph 10 gives length 180, so 40, or 30 when
 * centred.
 */
fun getEllipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0f) {
        val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
        val length = paint.measureText("\u2026") + (layout.getPrimaryHorizontal(ellipsisIndex) - lineLeft)
        return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            (layout.width - length) / 2f + abs(lineLeft)
        } else {
            (layout.width - length) + abs(lineLeft)
        }
    }
    return 0f
}

/**
 * Mirror case for a right-to-left ellipsized line that runs past the layout width; the result is a
 * negative shift. Example: width 200, right edge 220, ellipsis start 50, glyph 10 gives length
 * 180, so -40, or -30 when centred.
 */
fun getEllipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
            val ellipsisIndex = layout.getLineStart(line) + layout.getEllipsisStart(line)
            val horizontal = layout.getPrimaryHorizontal(ellipsisIndex)
            val length = paint.measureText("\u2026") + (layout.getLineRight(line) - horizontal)
            return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                (layout.width - layout.getLineRight(line)) - (layout.width - length) / 2f
            } else {
                (layout.width - layout.getLineRight(line)) - (layout.width - length)
            }
        }
    }
    return 0f
}
