package app.store2

/**
 * A screen's whole state, as a StateStore holds it.
 */
interface UiState
