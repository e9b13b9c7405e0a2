/*
 * Runs one of four two-argument bodies, chosen by i, and casts both arguments and the captured j
 * and k to the types that body expects. Body 0 drives a composer group that calls k only while
 * A_2's g value is true, and otherwise takes a deactivation path. Body 1 stores a canvas and layer
 * on a coordinator and runs an observed read when p.H() holds. Body 2 forwards a view and content
 * to W0.O_2.a. Any other i hands a node to a target unless K0_2's set already holds the node's g.
 */
package T0

import V0.r0_2
import W0.K0_2
import h0.H0_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.Canvas

// Several two-argument lambdas merged into one class; [i] selects which body runs.
class I_2 : kotlin.jvm.internal.Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Values 0, 1 and 2 have their own branch, and every other value falls to the else branch.
     */
    @JvmField
    val i: Int

    /**
     * j's type depends on i: A_2 for 0, V0.g0_2 for 1, W0.x_2 for 2 and K0_2 otherwise.
     */
    @JvmField
    val j: Any?

    @JvmField
    val k: Any?

    constructor(i: Int, j: Any?, k: Any?) : super(2) {
        this.i = i
        this.j = j
        this.k = k
    }

    /**
     * Builds the index-2 form; changed is not stored, and invoke passes h0.i_2.C(1) instead.
     */
    constructor(view: W0.x_2, content: ComposableLambda, changed: Int) : super(2) {
        this.i = 2
        this.j = view
        this.k = content
    }

    override operator fun invoke(first: Any?, second: Any?) {
        when (i) {
            0 -> {
                val composer = first as h0.s_2
                val changed = (second as Number).toInt()
                // changed and 3 keeps the low two bits, so changed = 2 gives false and 3 gives
                // true; when O returns false the whole body is skipped through R.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val active = (j as A_2).g.value as Boolean
                    composer.Z(active)
                    // activeChanged picks the inactive path below: false calls Q, while true
                    // removes the reader's g..h range through the change list.
                    val activeChanged = composer.g(active)
                    if (active) {
                        (k as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // Deactivation expects nothing emitted yet, so a nonzero l reports the
                        // message through t_2.a.
                        if (composer.l != 0) {
                            h0.t_2.a("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        if (!composer.S) {
                            if (!activeChanged) {
                                composer.Q()
                            } else {
                                val reader: H0_2 = composer.G
                                val start = reader.g
                                val end = reader.h
                                val changeListWriter = composer.M
                                changeListWriter.e(false)
                                val changeList = changeListWriter.b
                                changeList.a.S(i0.i_2.c)
                                h0.i_2.i(composer.s, start, end)
                                composer.G.t()
                            }
                        }
                    }
                    // Once the reader's i reaches z_3, y is cleared and z_3 reset to -1 before
                    // p(false) closes the group.
                    if (composer.y && composer.G.i == composer.z_3) {
                        composer.z_3 = -1
                        composer.y = false
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            1 -> {
                val canvas = first as Canvas
                val layer = second as GraphicsLayer
                val coordinator = j as V0.g0_2
                if (coordinator.p.H()) {
                    coordinator.I = canvas
                    coordinator.H = layer
                    // The cast to W0.x_2 throws if V0.J_2.a returns another type.
                    val snapshotObserver: r0_2 = (V0.J_2.a(coordinator.p) as W0.x_2).snapshotObserver
                    snapshotObserver.a.c(coordinator, V0.d_2.l, k as V0.d0_2)
                    coordinator.L = false
                } else {
                    // L ends true when the H() check fails and false after a completed run.
                    coordinator.L = true
                }
            }

            2 -> {
                val composer = first as h0.s_2
                W0.O_2.a(j as W0.x_2, k as ComposableLambda, composer, h0.i_2.C(1))
            }

            else -> {
                val index = (first as Number).toInt()
                val node = second as d1.p_2
                if (!(j as K0_2).b.b(node.g)) {
                    val target = k as y0.e_2
                    target.h(index, node)
                    target.i.f(Unit)
                }
            }
        }
    }
}
