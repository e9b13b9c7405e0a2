// Stand-in for an R8-renamed Compose foundation node: v whether it is enabled, w the action it runs then.
package E

interface S_2 {
    val v: Boolean
    val w: () -> Unit
}
