/*
 * Builds the list's bulk, search and removal operations from indexOf, listIterator(Int), removeAt
 * and builder. Every change returns a new vector, and removals that find nothing return the same
 * instance.
 */
package persistent

import app.collections.persistent.ImmutableList
import app.collections.persistent.PersistentVector

internal abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentVector<E> {

    /**
     * Batches all additions through one builder instead of creating an intermediate vector per
     * element.
     */
    override fun addAll(elements: Collection<E>): PersistentVector<E> {
        val builder = builder()
        builder.addAll(elements)

        return builder.build()
    }

    override fun contains(element: E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(0)

    /**
     * Removes only the first occurrence; an absent element returns this unchanged.
     */
    override fun remove(element: E): PersistentVector<E> {
        val index = indexOf(element)

        if (index != -1) {
            return removeAt(index)
        }

        return this
    }

    override fun removeAll(elements: Collection<E>): PersistentVector<E> {
        // Delegates to the predicate overload, testing each element for membership in elements.
        return removeAll { elements.contains(it) }
    }


    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        // AbstractList and PersistentVector both supply subList, so Kotlin requires choosing one;
        // this picks the ImmutableList-returning version.
        return super<PersistentVector>.subList(fromIndex, toIndex)
    }
}
