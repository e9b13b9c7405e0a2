// Stand-in for Compose foundation's TextFieldPreparedSelection under its R8 name, called members only: built from the
// current value, the offset mapping, the layout result and the prepared-selection state; f the selection (a packed
// TextRange) and g the text, as the key command leaves them.
package b0

import Q.p0_2
import l1.a_2
import l1.w_2

/**
 * Takes the offset mapping, layout result and state without keeping them; Compose's
 * TextFieldPreparedSelection uses them for its cursor moves.
 */
class S_2(value: w_2, offsetMapping: Any?, layoutResult: Any?, state: p0_2.SelectionState) {
    @JvmField
    var f: Long = value.b

    @JvmField
    var g: a_2.Text = value.a
}
