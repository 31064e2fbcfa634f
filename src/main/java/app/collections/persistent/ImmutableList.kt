/*
 * Defines a read-only list whose default subList returns a view onto the source list rather than a
 * copy. The view checks its range against the source size once, then shifts each index by the
 * offset.
 */
package app.collections.persistent

import app.collections.persistent.internal.ListIndexChecks

public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return SubList(this, fromIndex, toIndex)
    }

    private class SubList<out E>(
        private val source: ImmutableList<E>, private val offset: Int, private val endIndex: Int
    ) : AbstractList<E>(), ImmutableList<E> {

        override val size: Int

        init {
            ListIndexChecks.checkRangeIndexes(offset, endIndex, source.size)
            size = endIndex - offset
        }

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Nested views collapse onto the original source: subList(1, 3) of a 2..8 view becomes
            // a view of source 3..5, so each lookup goes through only one view.
            return SubList(source, fromIndex + offset, toIndex + offset)
        }
    }
}
