/*
 * Contract for a synchronous availability query that returns a Boolean directly.
 */
package app.usecase

interface IsAvailableCheck {
    fun execute(): Boolean
}
