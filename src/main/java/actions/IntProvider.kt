/*
 * Exposes one synchronous call that yields an Int to its caller.
 */
package actions

interface IntProvider {

    fun execute(): Int
}
