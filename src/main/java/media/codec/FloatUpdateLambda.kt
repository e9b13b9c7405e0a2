/*
 * Passes both Float arguments to the callback's a and then records the first one in counterDiff;
 * every kind takes this same path and yields Unit.
 */
package media.codec

import G.y_2
import kotlin.jvm.internal.Ref

class FloatUpdateLambda(@JvmField val callback: y_2, @JvmField val counterDiff: Ref.FloatRef, @JvmField val kind:Int) : (Any?, Any?) -> Any {
	override fun invoke(p1: Any?,p2: Any?): Any = when(kind) {
		0 -> {
			val m :Float = p1 as Float
			val e :Float = p2 as Float
			callback.a(m,e)
			counterDiff.element = m
			Unit
		}
		else -> {
			val m :Float = p1 as Float
			val e :Float = p2 as Float
			callback.a(m,e)
			counterDiff.element = m
			Unit
		}
	}
}
