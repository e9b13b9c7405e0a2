package trie

import bits.extractBitField
import persistent.PersistentHashMap
import java.util.ConcurrentModificationException

/**
 * An iterator over a PersistentHashMap.
 *
 * This iterator allows for the removal of elements during iteration. When `remove()` is called,
 * the element is removed from the underlying map, and the iterator is reset to a valid state
 * by re-seeking to the key that follows the removed one. This maintains consistency and prevents errors
 * associated with modifying the map during iteration.
 */
open class PersistentMapIterator(val map: PersistentHashMap, path: Array<TrieNodeCursor>) :
    TrieNodeBaseIterator(map.root, path), MutableIterator<Any?> {
    /**
     * A modCount snapshot; a mismatch in next() throws ConcurrentModificationException.
     */
    private var expectedModCount = map.modCount
    private var lastKey: Any? = null
    fun seekKey(hash: Int, node: TrieNode, key: Any?, index: Int) {
        // Each level uses 5 hash bits: depth 0 starts at bit 0 and depth 6 at bit 30. Only depth 7
        // (35 > 30) passes the hash bits, which is why the path has 8 cursors.
        val bitIndex = index * 5 // The bit position for the current level
        if (bitIndex > 30) {
            // Past the last level: scan the node's entries for the key
            path[index].reset(node.buffer, node.buffer.size, 0)
            // Requires the key to be present; steps by 2 over the key/value pairs.
            while (path[index].buffer[path[index].index] != key) {
                path[index].index += 2
            }
            super.index = index
            return
        }

        val localIndex = extractBitField(hash, bitIndex)
        // This is a one-bit mask: localIndex 3 gives 0b1000.
        val bitposition = 1 shl localIndex

        if (node.hasValue(bitposition)) {
            // The key is stored directly in the current node's buffer.
            val valueIndex = node.valueIndex(bitposition)
            // The cursor is placed on the key's slot inside the entry region.
            path[index].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, valueIndex)
            super.index = index

        } else {
            val nodeIndex = node.nodeIndex(bitposition)

            val childNode = node.nodeAt(nodeIndex)
            // This path index will store the child node we are about to descend into.
            val pathIndex = nodeIndex
            // This cursor records the child slot before the walk descends one level.
            path[index].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, pathIndex)

            // Recurse deeper.
            seekKey(hash, childNode, key, index + 1)
        }
    }

    override fun next(): Any? {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()

        // Get the key from the current iterator position before calling super.next()
        val currentCursor = path[index]
        // The key is captured before super.next() advances, so remove() knows what to delete.
        lastKey = currentCursor.buffer[currentCursor.index]

        canRemove = true
        return super.next()
    }

    private var canRemove = false

    /**
     * Removes the last element returned by the iterator from the underlying map.
     *
     * Maintains the integrity of the iterator's internal path stack after the removal operation.
     */
    override fun remove() {
        // remove() is allowed once per next().
        if (!canRemove) throw IllegalStateException()

        // If there are more elements, we need to get the *next* key to re-seek.
        if (hasNext()) {
            if (!hasNext()) throw NoSuchElementException()

            // Get the key from the current iterator position *after* we've advanced
            val nextCursor = path[index]
            // The following key is taken before removal, and the path is then rebuilt from
            // map.root by seeking that key.
            val nextKey = nextCursor.buffer[nextCursor.index]

            // Remove the actual key that was returned by next()
            map.remove(lastKey)

            // Re-seek to the new element's position to bring the iterator to a valid state.
            seekKey(nextKey.hashCode(), map.root, nextKey, 0)
        } else {
            // No more elements. Just remove the last one.
            map.remove(lastKey)
        }

        // Cleared so a second remove() without next() throws.
        canRemove = false
        lastKey = null

        // Resync the modification count to prevent ConcurrentModificationException on the next call.
        expectedModCount = map.modCount
    }
}
