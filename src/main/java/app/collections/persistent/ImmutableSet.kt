package app.collections.persistent

/** Marker interface for immutable sets. */
public interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
