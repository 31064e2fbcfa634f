/*
 * Exposes one synchronous call that returns a String to its caller.
 */
package actions

interface StringProvider {

    fun execute(): String
}
