// Stand-in for an R8-merged Material 3 callback class: invoke() runs it; r_2(kind) holds its kind. What a kind does
// (kind 18 makes AppUtils.renderAdComposable's saved focus state) cannot be seen from its callers, so invoke gives
// nothing back here.
package e0

open class r_2(@JvmField val a: Int) : Ld.a_2 {
    override fun invoke(): Any? = null
}
