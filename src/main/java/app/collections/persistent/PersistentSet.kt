package app.collections.persistent

/**
 * @param E Element type of the set.
 */
public interface PersistentSet<out E> : ImmutableSet<E>, ImmutableCollection<E> {

    /**
     * This returns a new set, and the receiver keeps its contents.
     */
    public fun add(element: @UnsafeVariance E): PersistentSet<E>

    public fun remove(element: @UnsafeVariance E): PersistentSet<E>

}
