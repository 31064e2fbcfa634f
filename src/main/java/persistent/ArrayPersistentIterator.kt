/*
 * Walks a flat array in both directions, moving the cursor index inherited from
 * AbstractPersistentIterator.
 */
package persistent

internal class ArrayPersistentIterator<T>(
    private val buffer: Array<T>,
    index: Int,
    size: Int
) :
    AbstractPersistentIterator<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        // Pre-decrement returns the element just before the cursor.
        return buffer[--index]
    }

}
