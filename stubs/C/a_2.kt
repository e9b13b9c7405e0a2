// Stand-in for an R8-renamed lambda class that AppUtils.renderAdComposable gives a text field as its value-change
// callback; what it does with the new value cannot be seen from its caller, so it does nothing.
package C

class a_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
