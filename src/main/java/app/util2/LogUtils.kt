/*
 * Holds a set of unrelated static helpers and a base class with no-op lifecycle hooks and abstract
 * callbacks. The helpers cover event persistence, array range checks, accessibility collection
 * labels, parameter routing between a Bundle and a ProxyHolder, logging wrappers, and marking
 * features whose packages appear in a crash stack trace. Most helpers are independent, but a few
 * call each other. addPhotoSizeLabels relies on isSortedByDistance to pick an axis. putParameter
 * and buildParameters route keys through parameterType. callReleaseListeners uses listenerHolder.
 * disableCrashedFeatures runs only once the shared initialized flag is set.
 */
package app.util2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.allViews
import androidx.lifecycle.g0_2
import androidx.navigation.R
import app.accessibility.AccessibilityCollector
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as CallbackWrapper
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.Text
import app.ui4.Feature
import app.ui4.FeatureInfo
import cachestore.CacheHandle
import cachestore.StorageHandle
import callbacks.RestartCallback
import checks.CollectionUtils
import com.velvovik.internal.services.l_2
import composition.UiComposer
import dbstore.DatabaseHandle
import enums.Classifier
import features.FeatureFlag
import features.FeatureRegistry
import fontscale.FontScaleLookup
import geometry.PackedVector
import app.logging.LogCategory
import app.logging.Logger
import logging.Logger as DefaultLogger
import messages.Messages
import androidx.compose.ui.Modifier as ViewModifier
import androidx.navigation.NavController as NavigationController
import org.json.JSONArray
import pool.ConnectionPool
import pooling.HomeViewModel
import prefstore.SettingsHandle
import reports.LogRequest
import reports.LogType
import exceptions.IllegalResultException
import scaling.DisplayScale
import scaling.LinearFontScale
import sdk.SaveCodeState
import sdk.SdkRuntime
import semantics.SemanticsKeys
import semantics.SemanticsNode
import semantics.SemanticsSize
import app.safety.ErrorReporter
import strings.StringFormatter
import trees.Forest
import userdata.UserDataUtils
import validation.ValidationException
import viewtags.ViewTagHolder
import java.util.Collections
import kotlin.math.abs

/**
 * Base class whose kind selects how hashCode and toString behave. Subclasses override only the
 * lifecycle hooks they need and must implement the four abstract callbacks.
 */
abstract class LogUtils(val kind: Int) {

    companion object {
        @JvmField
        var appContext: Context? = null

        /**
         * disableCrashedFeatures does nothing until this is set to true.
         */
        @JvmField
        var initialized: Boolean = false

        @JvmField
        var cache: CacheHandle? = null

        @JvmField
        var storage: StorageHandle? = null

        @JvmField
        var database: DatabaseHandle? = null

        @JvmField
        var settings: SettingsHandle? = null

        @JvmStatic
        @Synchronized
        fun persistEvents(eventsToPersist: ConnectionPool) {
            // When reporting is disabled for this class, the call returns before any load or save.
            if (ErrorReporter.isDisabled(LogUtils::class.java)) {
                return
            }
            try {
                val appEvents = TunnelService.load()
                for (config in eventsToPersist.keys()) {
                    val eventValue = eventsToPersist.get(config) ?: throw IllegalStateException("Required value was null.")
                    appEvents.addEvents(config, eventValue.events())
                }
                TunnelService.save(appEvents)
            } catch (e: Throwable) {
                ErrorReporter.report(LogUtils::class.java, e)
            }
        }

        /**
         * Single-entry form of persistEvents with the same load, merge and save order and the same
         * error handling.
         */
        @JvmStatic
        @Synchronized
        fun persistEvent(config: SaveUserAgreementContinuation, value: EventValue) {
            if (ErrorReporter.isDisabled(LogUtils::class.java)) {
                return
            }
            try {
                val appEvents = TunnelService.load()
                appEvents.addEvents(config, value.events())
                TunnelService.save(appEvents)
            } catch (e: Throwable) {
                ErrorReporter.report(LogUtils::class.java, e)
            }
        }

        /**
         * Passes a null permission, a null scheduler and flags 0, so no sender permission is
         * required and the main thread delivers broadcasts. The return value is the current sticky
         * Intent matching the filter, or null.
         */
        @JvmStatic
        fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
            return context.registerReceiver(receiver, filter, null, null, 0)
        }

        /**
         * Nulls slots from i inclusive to j exclusive, so i == j changes nothing. For example,
         * i=2, j=5 clears slots 2, 3 and 4.
         */
        @JvmStatic
        fun clearRange(array: Array<Any?>, i: Int, j: Int) {
            for (index in i until j) {
                array[index] = null
            }
        }

        /**
         * Swaps byte order by masking each byte and shifting it to the mirror position. For
         * example, 0x12345678 becomes 0x78563412. ushr keeps the top byte from being
         * sign-extended.
         */
        @JvmStatic
        fun reverseBytes(i: Int): Int {
            return (i and -0x1000000 ushr 24) or
                    (i and 0xff0000 ushr 8) or
                    (i and 0xff00 shl 8) or
                    (i and 0xff shl 24)
        }

        /**
         * Sets collection-item info only for a node marked SELECTED whose parent is a GROUP with
         * no size or a non-negative size. previousX counts selected siblings placed before this
         * node. For example, if the node is third of three selected siblings laid out
         * horizontally, previousX=2, so labelX=2 and labelY=0.
         */
        @JvmStatic
        fun addPhotoSizeLabels(node: SemanticsNode, callbackWrapper: CallbackWrapper) {
            // any value stored under ITEM_INFO is rejected
            if (node.config().props.get(SemanticsKeys.ITEM_INFO) != null) {
                throw ClassCastException()
            }
            // Nodes without a parent get no collection info.
            val parent = node.parent()
            if (parent != null) {
                if (parent.config().props.get(SemanticsKeys.GROUP) != null) {
                    val semanticsSize = parent.config().props.get(SemanticsKeys.GROUP_SIZE) as SemanticsSize?
                    if (semanticsSize == null || (semanticsSize.rowCount >= 0 && semanticsSize.columnCount >= 0)) {
                        if (node.config().props.contains(SemanticsKeys.SELECTED)) {
                            // Only siblings carrying SELECTED are gathered, and the same list
                            // feeds the axis test below.
                            val children = SemanticsNode.childrenOf(4, parent)
                            val arrayList = ArrayList<Any?>()
                            var previousX = 0
                            var currentX = 0
                            for (index in 0 until children.size) {
                                val child = children[index] as SemanticsNode
                                if (child.config().props.contains(SemanticsKeys.SELECTED)) {
                                    arrayList.add(child)
                                    if (child.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                                        previousX++
                                    }
                                }
                            }
                            // With no selected siblings there is no layout to measure, so no info
                            // is set.
                            if (arrayList.isEmpty()) return
                            // The axis decides which of the two counters goes into which slot
                            // passed to collectionItem.
                            val sorted = isSortedByDistance(arrayList)
                            val labelX = if (sorted) previousX else currentX
                            val labelY = if (sorted) currentX else previousX
                            val cProperty = node.config().props.get(SemanticsKeys.SELECTED)
                            // A missing SELECTED value counts as false, and a non-Boolean value
                            // throws ClassCastException here.
                            val boolValue = (cProperty ?: false) as Boolean
                            // labelY goes in the first slot and labelX in the third, each followed
                            // by a span of 1.
                            val label = AccessibilityCollector.collectionItem(
                                labelY,
                                1,
                                labelX,
                                1,
                                boolValue
                            )
                            callbackWrapper.setCollectionItemInfo(label)
                        }
                    }
                }
            }
        }

        /**
         * Throws IllegalResultException with the message formatted against value when the
         * condition is false, and otherwise does nothing.
         */
        @JvmStatic
        fun checkArgument(value: Any?, message: String?, condition: Boolean) {
            if (!condition) throw IllegalResultException(Messages.format(message, value))
        }

        /**
         * Sets the tag on the shared Forest tree right before logging at level 5 with no
         * throwable, so the message is written under that tag.
         */
        @JvmStatic
        fun logWarning(logger: Logger, tag: String, message: String) {
            val tree = Forest.tree
            tree.tag(tag)
            tree.log(5, null, message)
        }

        /**
         * Combines the current density and font scale with a scale converter. A tabulated
         * converter from FontScaleLookup is used when one exists for this scale; otherwise a
         * LinearFontScale built from the raw scale is used.
         */
        @JvmStatic
        fun createDisplayScale(context: Context): DisplayScale {
            val fontScale = context.resources.configuration.fontScale
            val density = context.resources.displayMetrics.density
            val cached = FontScaleLookup.lookup(fontScale)
            val fontScaleCache = cached ?: LinearFontScale(fontScale)
            return DisplayScale(density, fontScale, fontScaleCache)
        }

        /**
         * Composable-style text renderer inside a restart group. Bit 4 or 2 records whether
         * modifier changed, and bit 32 or 16 records whether label changed. When both are
         * unchanged and bit 0 of changed is clear, dirty masked by 0x13 equals 18 and the body is
         * skipped if the composer allows it.
         */
        @JvmStatic
        fun styledLabel(modifier: ViewModifier, label: String, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2038154847)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(label)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Reads label1 typography and the onBackground colour from the theme locals, so
                // rendering follows whatever theme is in scope.
                val style = (composer.consume(AppTheme.LocalTypography) as AppTypography).label1
                // The final flags move label's change bits down by 3 (16/32 to 2/4) and modifier's
                // up by 3 (2/4 to 16/32). This matches label being the first argument of render
                // and modifier the second.
                Text.render(
                    label, modifier, (composer.consume(AppTheme.LocalColors) as AppColors).onBackground.value,
                    0L, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), 0, 131064
                )
            }
            // The restart callback stores the same modifier, label and changed flags, so a
            // recomposition re-runs this function with identical inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartCallback(modifier, label, changed, 1)
            }
        }

        /**
         * Compares j elements of array starting at i against other in order using ==. A length
         * mismatch returns false at once, and j=0 with an empty list returns true.
         */
        @JvmStatic
        fun rangeEquals(array: Array<Any?>, i: Int, j: Int, other: List<Any?>): Boolean {
            if (j != other.size) {
                return false
            }
            for (index in 0 until j) {
                if (array[i + index] != other[index]) {
                    return false
                }
            }
            return true
        }

        /**
         * Formats j elements of array starting at i as "[a, b]". The builder is presized to j*3+2
         * characters, which is only a capacity hint.
         */
        @JvmStatic
        fun rangeToString(array: Array<Any?>, i: Int, j: Int, collection: Collection<*>): String {
            val stringBuilder = StringBuilder(j * 3 + 2)
            stringBuilder.append("[")
            var index = 0
            while (index < j) {
                if (index > 0) {
                    stringBuilder.append(", ")
                }
                val item = array[i + index]
                // An element that is the collection itself is printed as a placeholder instead of
                // calling its toString, which would recurse back into this formatting.
                if (item === collection) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(item)
                }
                index++
            }
            stringBuilder.append("]")
            return stringBuilder.toString()
        }

        /**
         * Routes one key by the ordinal of its parameter type. Ordinal 0 writes only to the
         * Bundle, 1 only to the IAP group of parameters, and 2 to both. Any other ordinal drops
         * the key.
         */
        @JvmStatic
        fun putParameter(key: String, value: String, bundle: Bundle, parameters: ProxyHolder) {
            val paramGroup = ParameterGroup.IAPParameters
            when (Classifier.ordinal(parameterType(key))) {
                0 -> bundle.putCharSequence(key, value)
                1 -> parameters.addParameter(paramGroup, key, value)
                2 -> {
                    parameters.addParameter(paramGroup, key, value)
                    bundle.putCharSequence(key, value)
                }
                else -> {}
            }
        }

        /**
         * Same routing as putParameter, but each container is created only when its branch needs
         * it. Inputs that are not needed stay as passed, including null. The caller must use the
         * returned pair, because new containers exist only there.
         */
        @JvmStatic
        fun buildParameters(key: String, value: String, bundle: Bundle?, parameters: ProxyHolder?): Pair<Bundle?, ProxyHolder?> {
            val paramGroup = ParameterGroup.IAPParameters
            var newBundle: Bundle? = bundle
            var newParameters: ProxyHolder? = parameters
            when (Classifier.ordinal(parameterType(key))) {
                0 -> {
                    if (newBundle == null) newBundle = Bundle()
                    newBundle.putCharSequence(key, value)
                }
                1 -> {
                    if (newParameters == null) newParameters = ProxyHolder()
                    newParameters.addParameter(paramGroup, key, value)
                }
                2 -> {
                    if (newParameters == null) newParameters = ProxyHolder()
                    if (newBundle == null) newBundle = Bundle()
                    newParameters.addParameter(paramGroup, key, value)
                    newBundle.putCharSequence(key, value)
                }
                else -> {}
            }
            return Pair(newBundle, newParameters)
        }

        @JvmStatic
        fun bytesRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (index in 0 until byteCount) {
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
            }
            return true
        }

        // true when the summed horizontal gaps between consecutive nodes exceed the vertical ones
        @JvmStatic
        fun isSortedByDistance(children: ArrayList<*>): Boolean {
            // Fewer than two nodes skip the test and return true.
            if (children.size >= 2) {
                val deltas: List<PackedVector>
                if (children.size <= 1) {
                    deltas = emptyList()
                } else {
                    // Builds one delta per adjacent pair. Each delta packs the absolute x-distance
                    // between centres into the high 32 bits and the absolute y-distance into the
                    // low 32 bits as raw float bits.
                    val minusVector = ArrayList<PackedVector>()
                    var previous = children[0]
                    val last = children.lastIndex
                    var i = 0
                    while (i < last) {
                        i++
                        val current = children[i]
                        val currentNode = current as SemanticsNode
                        val previousNode = previous as SemanticsNode
                        val distance = abs(
                            Float.fromBits((previousNode.bounds().center() shr 32).toInt())
                                    - Float.fromBits((currentNode.bounds().center() shr 32).toInt())
                        )
                        val distanceY = abs(
                            Float.fromBits((previousNode.bounds().center() and 0xffffffffL).toInt())
                                    - Float.fromBits((currentNode.bounds().center() and 0xffffffffL).toInt())
                        )
                        val delta = (distance.toRawBits().toLong() shl 32) or (distanceY.toRawBits().toLong() and 0xffffffffL)
                        minusVector.add(PackedVector(delta))
                        previous = current
                    }
                    deltas = minusVector
                }
                val total: Long
                // A single delta is used as is. Otherwise all deltas are added with
                // PackedVector.plus into one packed total.
                if (deltas.size == 1) {
                    total = deltas.first().packedValue
                } else {
                    if (deltas.isEmpty()) {
                        CollectionUtils.fail("Empty collection can't be reduced.")
                    }
                    var sum = deltas.first()
                    val last = deltas.lastIndex
                    if (1 <= last) {
                        var i = 1
                        while (true) {
                            val next = deltas[i].packedValue
                            sum = PackedVector(PackedVector.plus(sum.packedValue, next))
                            if (i == last) {
                                break
                            }
                            i++
                        }
                    }
                    total = sum.packedValue
                }
                // Unpacks the summed x and y distances. For example, centres at (0,0), (10,1) and
                // (20,2) give a total of x=20 and y=2, so the result is true.
                val totalX = Float.fromBits((total shr 32).toInt())
                // Equal totals or a NaN also return false here.
                if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }

        /**
         * Visits the view and all its descendants and disposes each listener owner from last to
         * first. listenerHolder creates and attaches an empty holder on any view that lacked one.
         * Every listener must be a HomeViewModel or the cast throws.
         */
        @JvmStatic
        fun callReleaseListeners(view: View) {
            val views = view.allViews.iterator()
            while (views.hasNext()) {
                val listeners = listenerHolder(views.next()).listeners
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as HomeViewModel).owner.dispose()
                }
            }
        }

        /**
         * Throws the exception built by ValidationException.create with the message and no cause
         * when the condition is false.
         */
        @JvmStatic
        @Throws(ValidationException::class)
        fun checkValid(message: String?, condition: Boolean) {
            if (!condition) {
                throw ValidationException.create(message, null)
            }
        }

        /**
         * OR-ing offset and byteCount is negative if either one is negative. Comparing size -
         * offset against byteCount avoids the overflow that offset + byteCount could hit. For
         * example, size=10, offset=4, byteCount=7 gives 6 < 7, so it throws.
         */
        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    g0_2.f(byteCount, " byteCount=", StringFormatter.builder(size, "size=", " offset=").append(offset))
                )
            }
        }

        /**
         * Requires logger to be a DefaultLogger, otherwise the cast throws ClassCastException.
         * Logs at debug with no throwable.
         */
        @JvmStatic
        fun logDebugTagged(logger: Logger, tag: String?, message: String?) {
            (logger as DefaultLogger).debug(tag, message, null)
        }

        /**
         * The category formats the text and also supplies the tag, so callers pass no tag of their
         * own.
         */
        @JvmStatic
        fun logTopicDebug(logger: Logger, topic: LogCategory, message: String) {
            val defaultLogger = logger as DefaultLogger
            val formatted = topic.format(message)
            defaultLogger.debug(topic.tag, formatted, null)
        }

        /**
         * Writes straight to the platform log under a fixed tag, prefixing the agent's own tag and
         * " > ". Messages below the isLoggable threshold are dropped.
         */
        @JvmStatic
        fun logForLevel(agent: com.velvovik.mediation.b_2, msg: String, level: Int) {
            if (isLoggable(agent, level)) {
                Log.println(level, "CAS.AI", agent.logTag + " > " + msg)
            }
        }

        /**
         * Error-level counterpart of logDebugTagged with the same cast requirement.
         */
        @JvmStatic
        fun logError(logger: Logger, tag: String?, message: String?) {
            (logger as DefaultLogger).error(tag, message, null)
        }

        /**
         * Error-level counterpart of logTopicDebug.
         */
        @JvmStatic
        fun logTopicError(logger: Logger, topic: LogCategory, message: String) {
            val defaultLogger = logger as DefaultLogger
            val formatted = topic.format(message)
            defaultLogger.error(topic.tag, formatted, null)
        }

        /**
         * For each stack frame, finds a feature whose class-name prefix matches and stores a
         * preference string under that feature's key. The matched feature names are collected into
         * a set, so a feature seen in many frames appears once. If any were found and
         * SaveCodeState is enabled, an analysis log request listing them is saved.
         */
        @JvmStatic
        fun disableCrashedFeatures(e: Throwable) {
            if (initialized) {
                val set = HashSet<String>()
                val stackTrace = e.stackTrace
                for (element in stackTrace) {
                    val className = element.className
                    // The prefix registry is filled under its lock the first time it is found
                    // empty, so later frames and calls reuse the same map.
                    val prefixes = synchronized(FeatureRegistry.lock) {
                        val registry = FeatureRegistry.prefixes
                        if (registry.isEmpty()) {
                            registry[FeatureFlag.AAM] = arrayOf("com.facebook.appevents.aam.")
                            registry[FeatureFlag.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            registry[FeatureFlag.JalriNia] = arrayOf("com.facebook.appevents.jalrinia.")
                            registry[FeatureFlag.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                            registry[FeatureFlag.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                            registry[FeatureFlag.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            registry[FeatureFlag.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                            registry[FeatureFlag.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            registry[FeatureFlag.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            registry[FeatureFlag.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            registry[FeatureFlag.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            registry[FeatureFlag.BlocklistEvents] =
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                            registry[FeatureFlag.FilterRedactedEvents] =
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                            registry[FeatureFlag.FilterSensitiveParams] =
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                            registry[FeatureFlag.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                            registry[FeatureFlag.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            registry[FeatureFlag.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            registry[FeatureFlag.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                            registry[FeatureFlag.GPSARATriggers] = arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                            registry[FeatureFlag.GPSPACAProcessing] =
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                            registry[FeatureFlag.GPSTopicsObservation] =
                                arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                        }
                        registry
                    }
                    var feature = FeatureFlag.Unknown
                    // Takes the first match in the map's iteration order and stops searching
                    // across all features. Frames with no match leave Unknown and are skipped.
                    search@ for ((key, value) in prefixes.entries) {
                        for (prefix in value) {
                            if (className.startsWith(prefix, false)) {
                                feature = key
                                break@search
                            }
                        }
                    }
                    if (feature != FeatureFlag.Unknown) {
                        SdkRuntime.applicationContext().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature$feature", "18.1.3").apply()
                        set.add(feature.toString())
                    }
                }
                if (SaveCodeState.isEnabled() && set.isNotEmpty()) {
                    val array = JSONArray(set)
                    val request = LogRequest()
                    request.type = LogType.Analysis
                    // The timestamp is in whole seconds and also names the file. For example, 5000
                    // ms gives 5 and the filename "analysis_log_5.json".
                    val timestamp: Long = System.currentTimeMillis() / 1000
                    request.timestamp = timestamp
                    request.features = array
                    request.filename = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
                    request.save()
                }
            }
        }

        /**
         * Checks the view, then each ancestor while the parent is still a View, and returns the
         * first NavController stored under the navigation view tag. Throws IllegalStateException
         * if none is found.
         */
        @JvmStatic
        fun findNavController(view: View): NavigationController {
            val controller = generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavigationController }
                .firstOrNull()
            return controller ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        /**
         * A value in the IAP group of parameters takes precedence over the Bundle's CharSequence.
         * If neither holds the key, the result is null.
         */
        @JvmStatic
        fun getParameter(key: String, bundle: Bundle?, parameters: ProxyHolder?): Any? {
            val paramGroup = ParameterGroup.IAPParameters
            var value: Any? = null
            if (parameters != null) {
                val groups = parameters.groups
                if (groups.containsKey(paramGroup)) {
                    value = (groups[paramGroup] as Map<*, *>?)?.get(key)
                }
            }
            val sequence = bundle?.getCharSequence(key)
            return value ?: sequence
        }

        /**
         * Looks up the IAP entry as a pair of key sets. Returns 2 if the key is in the first set
         * and 3 if it is in the second, with the first set winning if the key is in both. Returns
         * 1 otherwise, including when there is no entry at all.
         */
        @JvmStatic
        fun parameterType(key: String): Int {
            val paramGroup = ParameterGroup.IAPParameters
            val iapParams = ProxyHolder.codeless_app_control[paramGroup] as Pair<*, *>?
            val optIn = iapParams?.first as Set<*>?
            val optOut = iapParams?.second as Set<*>?
            return when {
                optIn?.contains(key) == true -> 2
                optOut?.contains(key) == true -> 3
                else -> 1
            }
        }

        /**
         * Get-or-create: the holder is cached on the view under a fixed tag id, so repeated calls
         * on the same view return the same holder.
         */
        @JvmStatic
        fun listenerHolder(view: View): ViewTagHolder {
            var tag = view.getTag(2131362977) as ViewTagHolder?
            if (tag == null) {
                tag = ViewTagHolder()
                view.setTag(2131362977, tag)
            }
            return tag
        }

        /**
         * Formats the message through the ADS category and logs it at level 4 under the fixed tag
         * "log.ads".
         */
        @JvmStatic
        fun logAds(logger: Logger, message: String) {
            val category = LogCategory.ADS
            val formatted = category.format(message)
            val tree = Forest.tree
            tree.tag("log.ads")
            tree.log(4, null, formatted)
        }

        @JvmStatic
        fun logInfo(logger: Logger, tag: String, message: String) {
            val tree = Forest.tree
            tree.tag(tag)
            tree.log(4, null, message)
        }

        /**
         * The threshold is inclusive: a level equal to l_2.q is loggable.
         */
        @JvmStatic
        fun isLoggable(agent: com.velvovik.mediation.b_2, level: Int): Boolean {
            return level >= l_2.q
        }

        /**
         * Throws RuntimeException when no feature has this name. Among the matching features,
         * groups 0, 1 and 3–6 return true at once. Group 2 returns true only when isAvailable()
         * does. Any other group returns true on SDK 33 or later, and otherwise only if available.
         * Returns false when no match passes.
         */
        @JvmStatic
        fun isFeatureEnabled(featureName: String): Boolean {
            val allFeatures: Collection<FeatureInfo> = Collections.unmodifiableSet(Feature.ALL)
            val matchingFeatures = HashSet<FeatureInfo>()
            for (candidate in allFeatures) {
                if ((candidate as Feature).name == featureName) {
                    matchingFeatures.add(candidate)
                }
            }
            if (matchingFeatures.isEmpty()) {
                throw RuntimeException("Unknown feature $featureName")
            }
            for (info in matchingFeatures) {
                val feature = info as Feature
                val includeScam = when (feature.group) {
                    0, 1, 3, 4, 5, 6 -> true
                    2 -> false
                    else -> Build.VERSION.SDK_INT >= 33
                }
                if (!includeScam && !feature.isAvailable()) continue
                return true
            }
            return false
        }

        /**
         * Returns true for seven Character.getType category codes and false for all others,
         * including unassigned code points.
         */
        @JvmStatic
        fun isPunctuationType(codePoint: Int): Boolean {
            return when (Character.getType(codePoint)) {
                23, 20, 22, 30, 29, 24, 21 -> true
                else -> false
            }
        }
    }

    /**
     * Lifecycle hooks default to no-ops, so subclasses override only those they use.
     */
    open fun onAttach() {}

    open fun onCreate() {}

    open fun onStart() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onDetach() {}

    abstract fun handleError(error: com.velvovik.adapters.exchange.api.exceptions.b_2)

    abstract fun handleSuccess(data: UserDataUtils)

    abstract fun release()

    abstract fun run(view: View)

    /**
     * For kind 16, the hash comes from the simple class name, so all instances of one subclass
     * hash alike. Other kinds keep identity hashing.
     */
    override fun hashCode(): Int {
        return when (kind) {
            16 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * For kind 16, returns the simple class name. Anonymous classes have a null simpleName, so the
     * !! throws for them.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
