// Stand-in for Compose foundation's LazyListMeasureResult under its R8 name: a(delta, updateAnimations) the result
// moved by delta without a new measure, or null when that is not possible.
package M

interface o {
    fun a(delta: Int, updateAnimations: Boolean): o?
}
