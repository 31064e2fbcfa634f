/*
 * Two-case result type with singleton Success and Failure values.
 */
package app.cache

sealed class Outcome {
    object Success : Outcome()

    object Failure : Outcome()
}
