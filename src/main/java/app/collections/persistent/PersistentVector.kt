/*
 * Declares a list whose changing operations each return a PersistentVector. It also offers a
 * mutable builder for batched edits, which build() turns back into a persistent vector.
 */
package app.collections.persistent

/**
 * @param E Element type of the vector.
 */
public interface PersistentVector<out E> : ImmutableList<E>, ImmutableCollection<E> {

    public fun add(index: Int, element: @UnsafeVariance E): PersistentVector<E>

    public fun add(element: @UnsafeVariance E): PersistentVector<E>

    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentVector<E>

    public fun filter(predicate: (E) -> Boolean): PersistentVector<E>

    public fun removeAt(index: Int): PersistentVector<E>

    public fun remove(element: @UnsafeVariance E): PersistentVector<E>

    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentVector<E>

    public fun builder(): VectorBuilder<@UnsafeVariance E>

    public fun set(index: Int, element: @UnsafeVariance E): PersistentVector<E>

    public interface VectorBuilder<E> : MutableList<E>, MutableCollection<E> {

        public fun build(): PersistentVector<E>

    }
}
