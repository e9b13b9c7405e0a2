/*
 * Exposes either a PersistentHashMap (type 0) or a PersistentHashSet (any other type) as a
 * java.util collection, switching on type and casting source for each operation. For the map it
 * acts as a values view: contains checks values, and iteration uses PersistentMapValuesIterator.
 * For the set, each removal path first calls ensureMutable. Additions always throw.
 */
package trie

import persistent.PersistentHashMap
import sets.PersistentHashSet
import sets.PersistentHashSetIterator
import java.util.AbstractCollection

class XrayService(val source: Any, val type: Int) : AbstractCollection<Any?>() {

    override val size: Int
        get() = when (type) {
            0 -> (source as PersistentHashMap).size
            else -> (source as PersistentHashSet).size
        }

    /**
     * Clearing this view clears the whole backing map or set.
     */
    override fun clear() {
        when (type) {
            0 -> (source as PersistentHashMap).clear()
            else -> (source as PersistentHashSet).clear()
        }
    }

    override fun contains(element: Any?): Boolean = when (type) {
        0 -> (source as PersistentHashMap).containsValue(element)
        else -> (source as PersistentHashSet).containsValue(element)
    }

    /**
     * For the map, AbstractCollection answers by checking size.
     */
    override fun isEmpty(): Boolean = when (type) {
        1 -> (source as PersistentHashSet).isEmpty()
        else -> super.isEmpty()
    }

    override fun iterator(): MutableIterator<Any?> = when (type) {
        // Eight cursors cover trie depths 0 to 7, since the base iterator can reset path[7].
        0 -> PersistentMapValuesIterator(
            source as PersistentHashMap,
            Array<TrieNodeCursor>(8) { TrieNodeCursorImpl(2) })

        else -> PersistentHashSetIterator(source as PersistentHashSet, 2)
    }

    override fun remove(element: Any?): Boolean = when (type) {
        1 -> {
            (source as PersistentHashSet).ensureMutable()
            // A negative index means the element is absent, so the set stays unchanged and false
            // is returned.
            val index = source.indexOfElement(element)
            if (index < 0) {
                false // Элемент не найден в множестве.
            } else {
                source.removeAt(index)
                true
            }
        }

        else -> super.remove(element)

    }

    override fun removeAll(elements: Collection<Any?>): Boolean = when (type) {
        1 -> {
            (source as PersistentHashSet).ensureMutable()
            // AbstractCollection removes through the iterator, so the set must already be mutable.
            super.removeAll(elements)
        }

        else -> super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean = when (type) {
        1 -> {
            (source as PersistentHashSet).ensureMutable()
            super.retainAll(elements)
        }

        else -> super.retainAll(elements)
    }

    override fun add(element: Any?): Boolean = when (type) {
        0 -> throw UnsupportedOperationException()
        else -> throw UnsupportedOperationException()
    }

    /**
     * The set rejects bulk adds up front; for the map, AbstractCollection calls add, which throws
     * for any non-empty argument.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = when (type) {
        1 -> throw UnsupportedOperationException()
        else -> super.addAll(elements)
    }
}
