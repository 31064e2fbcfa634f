/*
 * Iterates a vector stored as a trie of full leaves plus a tail array. A TrieIterator serves the
 * leading positions and direct tail indexing serves the rest, with both sharing this iterator's
 * index.
 */
package persistent

import util.IndexMath

internal class PersistentVectorIterator<T>(
    root: Array<Any?>,
    private val tail: Array<T>,
    index: Int,
    size: Int,
    trieHeight: Int
) :
    AbstractPersistentIterator<T>(index, size) {

    // Positions below the trie iterator's offset are served by the trie, the rest by the tail array.

    private val trieIterator: TrieIterator<T>

    init {
        val tailOffset = TrieUtils.tailOffset(size)
        val leadIndex = IndexMath.leafIndex(index, tailOffset)

        trieIterator = TrieIterator(root, leadIndex, tailOffset, trieHeight)
    }

    override fun next(): T {
        prepareForNext()

        return if (trieIterator.hasNext()) {
            index++
            trieIterator.next()
        } else {
            // With a trie offset of 32 and index 33, this reads tail[1].
            tail[index++ - trieIterator.offset]
        }
    }

    override fun previous(): T {
        prepareForPrevious()

        // Strictly greater: at index == offset the preceding element is the trie's last one.
        return if (index > trieIterator.offset) {
            tail[--index - trieIterator.offset]
        } else {
            index--
            trieIterator.previous()
        }
    }

}
