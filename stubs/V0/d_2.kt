// Stand-in for an R8-renamed Compose UI callback that takes one value; l is the node coordinator's
// onCommitAffectingLayer, a library internal whose work the call does not show, so it does nothing here.
package V0

interface d_2 : (Any?) -> Unit {
    companion object {
        @JvmField
        val l: d_2 = object : d_2 {
            override fun invoke(scope: Any?) {
            }
        }
    }
}
