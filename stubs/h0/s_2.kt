// Stands for the Compose runtime's Composer (androidx.compose.runtime.Composer) under its R8 name, as
// the app's compiled composable bodies call it; each member hands on to the real composer it wraps.
package h0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
open class s_2(@JvmField val composer: Composer) {

    /** skipping */
    fun A(): Boolean = composer.skipping

    /** skipToGroupEnd */
    fun R() = composer.skipToGroupEnd()

    /** startReplaceGroup */
    fun W(key: Int) = composer.startReplaceGroup(key)

    /** endReplaceGroup, or endNode for a node's group */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** startRestartGroup; the bodies go on with the same composer */
    fun Y(key: Int): s_2 {
        composer.startRestartGroup(key)
        return this
    }

    /** endRestartGroup: the scope takes the body's restarter in `d` */
    fun r(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    /** rememberedValue */
    fun L(): Any? = composer.rememberedValue()

    /** updateRememberedValue */
    fun h0(value: Any?) = composer.updateRememberedValue(value)

    /** changedInstance */
    fun h(value: Any?): Boolean = composer.changedInstance(value)

    /** changed */
    fun f(value: Any?): Boolean = composer.changed(value)

    fun c(value: Float): Boolean = composer.changed(value)

    fun d(value: Int): Boolean = composer.changed(value)

    fun e(value: Long): Boolean = composer.changed(value)

    fun g(value: Boolean): Boolean = composer.changed(value)

    /** consume */
    @Suppress("UNCHECKED_CAST")
    fun j(local: CompositionLocal<*>): Any? = composer.consume(local as CompositionLocal<Any?>)

    /** compoundKeyHash */
    val T: Int get() = composer.compoundKeyHash

    /** currentCompositionLocalMap */
    fun l(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** inserting */
    val S: Boolean get() = composer.inserting

    /** startReusableNode */
    fun a0() = composer.startReusableNode()

    /** createNode */
    fun <T> k(factory: () -> T) = composer.createNode(factory)

    /** useNode */
    fun k0() = composer.useNode()

    /** apply */
    fun <V, T> b(value: V, block: T.(V) -> Unit) = composer.apply(value, block)

    /** shouldExecute */
    fun O(flags: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, flags)

    /** startDefaults, defaultsInvalid, endDefaults */
    fun T() = composer.startDefaults()

    fun y(): Boolean = composer.defaultsInvalid

    fun q() = composer.endDefaults()

    /** startReusableGroup with ReusableContentHost's key */
    fun Z(active: Boolean) = composer.startReusableGroup(207, active)

    /** skipping the reader to the group's end: the real skipToGroupEnd */
    fun Q() = composer.skipToGroupEnd()

    // The composer's private state that an inlined ReusableContentHost body reads (internal to the library, so
    // plain fields): l groupNodeCount, G the slot reader, M the change list writer, s the invalidation locations,
    // y reusing, z_3 the reusing group.
    @JvmField
    var l: Int = 0

    /**
     * These plain fields are not tied to the wrapped composer. G reads an empty slot table, M's
     * writer only records operations, and l, s, y and z_3 keep what the caller last wrote. The
     * real composer's reader, change list, node count and invalidations move as composition runs.
     */
    @JvmField
    val G = H0_2(SlotTable(IntArray(0), 0, arrayOfNulls(0), arrayOfNulls(0)))

    @JvmField
    val M = i0.i_2.Writer()

    @JvmField
    val s: MutableList<Int> = ArrayList()

    @JvmField
    var y: Boolean = false

    @JvmField
    var z_3: Int = -1

    /** Runs a composable of the real API in this composer's current group. */
    @Suppress("UNCHECKED_CAST")
    fun <R> call(content: @Composable () -> R): R = (content as (Composer, Int) -> R)(composer, 1)

    /** A restart scope; the restarter set in [d] is called with this wrapper's kind of composer. */
    class RestartScope(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
        @Suppress("UNCHECKED_CAST")
        var d: Any? = null
            set(value) {
                field = value
                val restarter = value as (Any?, Any?) -> Any?
                scope.updateScope { composer, changed -> restarter(s_2(composer), changed) }
            }
    }
}
