package app.collections.persistent

/** Marker interface for immutable collections. */
public interface ImmutableCollection<out E> : Collection<E>
