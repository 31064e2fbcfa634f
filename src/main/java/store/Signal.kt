package store

/**
 * The value of an event that carries nothing but its happening (e.g. "open the stores tab").
 */
object Signal
