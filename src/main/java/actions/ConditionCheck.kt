/*
 * One synchronous check that returns a Boolean, the same shape as BooleanProvider.
 */
package actions

interface ConditionCheck {

    fun execute(): Boolean
}
