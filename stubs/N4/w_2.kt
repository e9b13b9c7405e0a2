// Stand-in for an R8-merged lambda class, called members only: w_2(kind, scope, target) holds its kind and captures.
// What kind 9 (a field modifier's callback in AppUtils.renderAdComposable) does cannot be seen from its caller, so
// invoke does nothing.
package N4

class w_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
