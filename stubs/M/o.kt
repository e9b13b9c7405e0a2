// Stand-in for Compose foundation's LazyListMeasureResult under its R8 name: a(delta, updateAnimations) the result
// moved by delta without a new measure, or null when that is not possible; n_2 the value AdTimeoutCallback kind 10 reads.
package M

interface o {
    val n_2: Any?

    fun a(delta: Int, updateAnimations: Boolean): o?
}
