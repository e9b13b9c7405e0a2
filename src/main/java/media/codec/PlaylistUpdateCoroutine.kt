/*
 * Loops, reading a Main state and then a Final state from scope on each pass, until any of several
 * conditions sets the stop flag; it reports results through three refs shared with the caller.
 */
package media.codec

import G.k0_2
import kotlin.jvm.internal.Ref

class PlaylistUpdateCoroutine(@JvmField val onPlaylistChanged : Ref.BooleanRef, @JvmField val targetMediaPeriod : Ref.ObjectRef<P0.v_2>,
                              @JvmField val mediaPeriod : Ref.ObjectRef<P0.v_2?>
) : suspend (P0.O_2) -> Unit {

	override suspend fun invoke(scope : P0.O_2) {
		var doesTimelineContainTarget_ = false
		while (!doesTimelineContainTarget_) {
			val state : P0.m_2 = scope.e(P0.n.Main)

			if (state.a.all { P0.u_2.d(it) }) {
				doesTimelineContainTarget_ = true
			}
			if (state.a.any { it.b() || P0.u_2.f(it, scope.g.y, scope.f()) }) {
				doesTimelineContainTarget_ = true
			}
			// Only this stop condition also sets onPlaylistChanged, which lets the caller tell it
			// apart from the others.
			if (state.c == 2) {
				onPlaylistChanged.element = true
				doesTimelineContainTarget_ = true
			}

			val finalState : P0.m_2 = scope.e(P0.n.Final)
			if (finalState.a.any { it.b() }) {
				doesTimelineContainTarget_ = true
			}

			if (k0_2.e(state, targetMediaPeriod.element.a)) {
				// Follow another pressed pointer, or stop when there is none
				val pressed = state.a.firstOrNull { it.d }
				// When no entry has d set, the flag is set and continue ends the loop without
				// changing either ref.
				if (pressed == null) {
					doesTimelineContainTarget_ = true
					continue
				}
				targetMediaPeriod.element = pressed
				mediaPeriod.element = pressed
			} else {
				mediaPeriod.element = state.a.firstOrNull { P0.u_2.e(it.a, targetMediaPeriod.element.a) }
			}
		}
	}
}
