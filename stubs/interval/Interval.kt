// Stand-in for Compose foundation's IntervalList.Interval under a readable rename: its first index, size and
// value (value.content the item's composable content).
package interval

class Interval(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: Content) {
    class Content(@JvmField val content: Any)
}
