// Stand-ins for R8-merged lambda classes that AppUtils.renderAdComposable builds, called members only: F_2(callback,
// state, kind) its focus callbacks, L_2(data, kind) the label drawn in the field's decoration. What each kind does
// cannot be seen from the caller (nothing here calls renderAdComposable), so they do nothing.
package Hb

class F_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}

class L_2(@JvmField val a: Any?, @JvmField val b: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
