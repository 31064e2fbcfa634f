package app.graphql

/**
 * Optional2 represents a value or a field that can be present/absent.
 */
sealed class Optional2<out V> {

    /**
     * `Present` represents a present value
     * @param value the present value
     * @param V type of the value
     */
    data class Present<V>(val value: V) : Optional2<V>()

    /**
     * Singleton for a missing value; as Optional2<Nothing> it is assignable to every Optional2<V>.
     */
    object Absent : Optional2<Nothing>()

    companion object {
        inline fun <V> of(value: V): Optional2<V> = Present(value)
    }
}
