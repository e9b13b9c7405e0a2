/*
 * Handles an event in one of three modes chosen by kind, each tracking the last applied value in
 * counterDiff. The first constructor always gives kind 0, which forwards a value clamped at
 * thresh, along with ev.b(), to a y_2 callback. The second constructor picks kind 1, which
 * forwards deltas through s5.b_2.n, or any other kind, which asks b1_2.a to take a delta and
 * reports the amount it consumed.
 */
package media.codec

import G.b1_2
import G.y_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SeekCompletionFunction private constructor(
	@JvmField val kind:Int,
	@JvmField val thresh: Float,
	@JvmField val counterDiff: Ref.FloatRef,
	@JvmField val post: Any?,
	@JvmField val callback: Any?): (Any?) -> Any {

	constructor(thresh: Float, counterDiff: Ref.FloatRef, callback: y_2, post: Ref.FloatRef) :
		this(0, thresh, counterDiff, post, callback)

	constructor(thresh: Float, counterDiff: Ref.FloatRef, post: b1_2, callback: (Float) -> Any?, kind: Int) :
		this(kind, thresh, counterDiff, post, callback)

	override fun invoke(event: Any?): Any = when(kind) {
		0 -> {
			val ev =  event as C.i_2
			val m =  (ev.e.getValue() as Number).toFloat()
			val y = thresh
			val x = counterDiff
			// A crossing is a move from one side of thresh to the other. Example: thresh 10,
			// previous 8 and new 12 give targetPos min(12, 10) = 10, and counterDiff becomes 10.
			if (m < y && x.element > y || (ev.e.getValue() as Number).toFloat() > y && x.element < y) {
				val n = (ev.e.getValue() as Number).toFloat()
				val q = y_2::a
				// Clamp the value so that it does not pass the threshold
				val targetPos = if (y == 0f) 0f else if (x.element < y) minOf(n, y) else maxOf(n, y)
				q(callback as y_2,targetPos, (ev.b() as Number).toFloat())
				(post as Ref.FloatRef).element = (if (!java.lang.Float.isNaN((ev.b() as Number).toFloat())) (ev.b() as Number).toFloat() else 0f)
				x.element = targetPos
				ev.a()
			}
			else {
				val q = y_2::a
				q(callback as y_2,(ev.e.getValue() as Number).toFloat(), (ev.b() as Number).toFloat())
				(post as Ref.FloatRef).element = (ev.b() as Number).toFloat()
				x.element = (ev.e.getValue() as Number).toFloat()
			}
			Unit
		}
		1 -> {
			val ev = event as C.i_2
			// Once the magnitude reaches thresh, the value is first passed through s5.b_2.s, and
			// only the change since counterDiff is forwarded.
			if (abs((ev.e.getValue() as Number).toFloat()) >= abs(thresh)) {
				val m = s5.b_2.s((ev.e.getValue() as Number).toFloat(), thresh)
				s5.b_2.n(ev, post as b1_2, callback as H.d_2, m - counterDiff.element)
				ev.a()
				counterDiff.element = m
			} else {
				s5.b_2.n(ev, post as b1_2, callback as H.d_2, (ev.e.getValue() as Number).toFloat() - counterDiff.element)
				counterDiff.element = (ev.e.getValue() as Number).toFloat()
			}
			Unit
		}
		else -> {
			val m = post as b1_2
			val ev = event as C.i_2
			val e = s5.b_2.s((ev.e.getValue() as Number).toFloat(), thresh)
			val x = e - counterDiff.element
			val result = try {
				m.a(x)
			} catch (cancelled: CancellationException) {
				ev.a()
				0f
			}
			(callback as (Float) -> Any?).invoke(result)
			// Example: requested 3 and consumed 2 differ by 1, which is more than 0.5, so ev.a()
			// is called; counterDiff then grows by the consumed 2, not by 3.
			if (abs(x - result) > 0.5f || e != (ev.e.getValue() as Number).toFloat()) {
				ev.a()
			}
			counterDiff.element += result
			Unit
		}
	}
}
