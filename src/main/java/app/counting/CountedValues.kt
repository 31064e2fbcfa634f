/*
 * Exposes values as a sequence; count re-walks it on each read.
 */
package app.counting

interface CountedValues<T> {

    val values: Sequence<T>

    val count: Int get() = values.count()
}
