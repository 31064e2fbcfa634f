/*
 * Exposes one synchronous call that runs an action and returns nothing.
 */
package actions

interface VoidAction {

    fun execute()
}
