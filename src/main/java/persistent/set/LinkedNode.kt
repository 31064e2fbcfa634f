package persistent.set

import h1.c_2

// Links an element to its neighbours in insertion order; c_2 marks a missing neighbour.
class LinkedNode(private val previous : Any?, private val next : Any?) {
    /**
     * Omitted neighbours default to c_2, so LinkedNode() has neither a previous nor a next
     * neighbour.
     */
    constructor(previous : Any?) : this(previous, c_2)
    constructor() : this(c_2)

    fun hasNext(): Boolean {
        // The check is by identity, so only c_2 itself counts as a missing neighbour.
        return this.next !== c_2
    }

    fun hasPrevious(): Boolean {
        return this.previous !== c_2
    }

    fun getNext() : Any? {
        return this.next
    }

    fun getPrevious(): Any? {
        return this.previous
    }

    fun withNext(newNext: Any?): LinkedNode {
        return LinkedNode(this.previous, newNext)
    }

    fun withPrevious(newPrevious: Any?): LinkedNode {
        return LinkedNode(newPrevious, this.next)
    }
}
