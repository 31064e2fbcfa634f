/*
 * A separate type with the same single String-returning call as StringProvider.
 */
package actions

interface StringProvider5 {

    fun execute(): String
}
