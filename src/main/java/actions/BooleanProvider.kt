/*
 * Exposes one synchronous call that yields a Boolean result.
 */
package actions

interface BooleanProvider {

    fun execute(): Boolean
}
