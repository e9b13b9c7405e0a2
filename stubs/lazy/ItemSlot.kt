// Stand-in for Compose foundation's lazy-list item provider slot under a readable rename: provider.intervals the
// list's intervals, scope the item scope handed to each item's content.
package lazy

import collection.IntervalList

class ItemSlot(@JvmField val provider: Provider, @JvmField val scope: Any?) {
    class Provider(@JvmField val intervals: IntervalList)
}
