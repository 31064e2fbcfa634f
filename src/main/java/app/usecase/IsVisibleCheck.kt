/*
 * Contract for a synchronous visibility query that returns a Boolean directly.
 */
package app.usecase

interface IsVisibleCheck {
    fun execute(): Boolean
}
