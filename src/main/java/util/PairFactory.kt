/*
 * Builds a Pair of the two arguments, in order, through a plain object call.
 */
package util

/** A key and its value, as the basket's edit request builds its option maps. */
object PairFactory {
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)
}
