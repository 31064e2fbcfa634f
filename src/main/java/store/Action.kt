package store

/**
 * Something dispatched to a StateStore; its reducers turn it into the next state.
 */
interface Action
