// Stand-in for Compose foundation's R8-merged lambda that carries out a key command on a text field's prepared
// selection (kind 6). The key commands themselves are not carried out here: the command leaves the selection as
// it was and clears [handled], so the key event counts as not consumed.
package app.lambdas

import Q.p0_2
import b0.S_2
import kotlin.jvm.internal.Ref

class KeyCommandLambda(
    val command: p0_2.KeyCommand,
    val input: p0_2,
    val handled: Ref.BooleanRef,
    val kind: Int,
) : (S_2) -> Unit {
    override fun invoke(selection: S_2) {
        handled.element = false
    }
}
