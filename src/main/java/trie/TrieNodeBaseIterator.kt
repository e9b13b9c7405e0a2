package trie

/**
 * path is a stack of cursors, one per trie depth; index is the depth whose cursor holds the next
 * entry.
 */
abstract class TrieNodeBaseIterator(node: TrieNode, path: Array<TrieNodeCursor>) :
    Iterator<Any?> {
    var index: Int
    /**
     * Returns the depth that still has an entry, descending into child nodes, or -1 once this
     * cursor's buffer is used up.
     */
    fun findNextNode(index: Int): Int {
        if (path[index].index < path[index].limit) return index
        val data = path[index].buffer
        val bufferIndex = path[index].index
        if (bufferIndex < data.size) {
            val node = data[bufferIndex] as TrieNode
            // At the deepest level the whole buffer of the node holds entries
            if (index == 6) {
                path[index + 1].reset(node.buffer, node.buffer.size, 0)
            } else {
                // Entries are key/value pairs in the first bitCount(bitmap)*2 slots. For example
                // bitmap 0b1011 gives 3 entries, so the limit is 6.
                path[index + 1].reset(
                    node.buffer,
                    Integer.bitCount(node.bitmap) * 2,
                    0
                )
            }
            return findNextNode(index + 1)
        }
        return -1
    }

    val path: Array<TrieNodeCursor> = path
    var hasNextValue = true
        private set

    fun moveToNext() {
        var currentDepth = index
        if (path[currentDepth].index < path[currentDepth].limit) return
        // Итерируем вверх по стеку до тех пор, пока получаем -1
        while (currentDepth > -1) {
            // Находим следующий непустой узел, начиная с текущего или ближайшего верхнего уровня
            var nextNode = findNextNode(currentDepth)
            // No child sits at this slot, so step past it and try again.
            if (nextNode == -1 && path[currentDepth].index < path[currentDepth].buffer.size) {
                path[currentDepth].index += 1
                nextNode = findNextNode(currentDepth)
            }
            // Если мы нашли валидный индекс, выходим
            if (nextNode != -1) {
                index = nextNode
                return
            }

            // что нет следующего, обнуляем текущий курсор для очистки и поднимаемся выше
            if (currentDepth > 0) {
                // The child at this depth is used up, so the parent cursor moves past it.
                path[currentDepth - 1].index += 1
            }
            // Resetting to the empty buffer stops the cursor from holding the finished node.
            path[currentDepth].reset(TrieNode.EMPTY.buffer, 0, 0)
            currentDepth--
        }
        // Вышли из цикла => нет следующего
        hasNextValue = false
    }

    init {
        // Positions on the first entry; for an empty root, hasNextValue becomes false.
        path[0].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, 0)
        index = 0
        moveToNext()
    }

    final override fun hasNext(): Boolean = hasNextValue

    override fun next(): Any? {
        if (!hasNextValue) throw NoSuchElementException()
        // Reads the entry before advancing, because moveToNext moves the cursor.
        val result = path[index].next()
        moveToNext()
        return result
    }
}
