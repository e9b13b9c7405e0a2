// Stand-in for constraintlayout-compose's design-info semantics under its R8 name: a(receiver, measurer) sets the
// measurer as the layout's design-info provider.
package x1

import d1.y_2

object q_2 {
    @JvmStatic
    fun a(receiver: y_2, measurer: o) = receiver.a("DesignInfoProvider", measurer)
}
