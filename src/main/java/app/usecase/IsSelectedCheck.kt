/*
 * Contract for a synchronous selection-state query that returns a Boolean directly.
 */
package app.usecase

interface IsSelectedCheck {
    fun execute(): Boolean
}
