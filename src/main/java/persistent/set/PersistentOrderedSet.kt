/*
 * Keeps a persistent set that remembers insertion order. For each element it stores a LinkedNode
 * naming the previous and next elements, with first and last marking the ends and c_2 standing for
 * no element. add and remove return a new set; adding an element that is present, or removing one
 * that is absent, returns this set.
 */
package persistent.set

import app.collections.persistent.PersistentSet
import f1.d_2
import h1.c_2

class PersistentOrderedSet<E> constructor(
    private val first : Any?,
    private val last : Any?,
    private val map : d_2<E, LinkedNode>)
    : AbstractSet<E>(), PersistentSet<E> {

    override val size : Int
        get() = this.map.size

    override fun contains(element: E): Boolean {
        return this.map.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(this.first, this.map)
    }

    override fun add(element: E): PersistentSet<E> {
        if(this.map.containsKey(element)){
            return this
        }

        if(this.isEmpty()){
            val newMap = map.v(element, LinkedNode())
            return PersistentOrderedSet(element, element, newMap)
        }

        // Appending C to [A, B] rewrites B's node to point forward to C, gives C a node pointing
        // back to B, and makes C the last element.
        val oldLast = last
        val lastNode = this.map[this.last as E]!!
        val newMap = this.map
            .v(this.last as E, lastNode.withNext(element))
            .v(element, LinkedNode(oldLast))

        return PersistentOrderedSet(this.first, element, newMap)
    }

    override fun remove(element: E): PersistentSet<E> {
        // Removing B from [A, B, C] relinks A forward to C and C back to A. Removing the only
        // element leaves both ends as c_2.
        val node = this.map[element] ?: return this
        var newMap = this.map.w(element)
        if(node.hasPrevious()){
            val prev  = newMap[node.getPrevious() as E]!!

            newMap = newMap.v(node.getPrevious() as E, prev.withNext(node.getNext()))
        }

        if(node.hasNext()){
            val next = newMap[node.getNext() as E]!!
            newMap = newMap.v(node.getNext() as E, next.withPrevious(node.getPrevious()))
        }

        val newFirst = if(!node.hasPrevious()) node.getNext() else this.first
        val newLast = if(!node.hasNext()) node.getPrevious() else this.last

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    companion object{
        /**
         * One shared empty instance serves every element type; the unchecked cast holds because it
         * contains no elements.
         */
        private val EMPTY = PersistentOrderedSet<Any>(c_2, c_2, d_2.e.a())
        fun <E> getEmpty(): PersistentSet<E> {
            return EMPTY as PersistentSet<E>
        }
    }
}
