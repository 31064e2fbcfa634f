/*
 * Contract for a synchronous enabled-state query that returns a Boolean directly.
 */
package app.usecase

interface IsEnabledCheck {
    fun execute(): Boolean
}
