/*
 * Walks the set from its first element along each node's next link. It stops after as many
 * elements as the map holds, not on the c_2 end marker.
 */
package persistent.set

internal open class PersistentOrderedSetIterator<E>(
    private var nextElement : Any?,
    private val map : Map<E, LinkedNode>)
    : Iterator<E> {

    private var count = 0

    private fun checkHasNext(): Unit {
        if (!this.hasNext()) throw java.util.NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        return this.count < this.map.size
    }

    override fun next(): E {
        this.checkHasNext()
        val element = this.nextElement
        this.count++
        val node = this.map[element as E] ?: throw ConcurrentModificationException("Hash code of an element (" + element + ") has changed after it was added to the persistent set.")
        this.nextElement = node.getNext()
        return element as E
    }
}
