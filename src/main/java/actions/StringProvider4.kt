/*
 * A separate type with the same single String-returning call as StringProvider.
 */
package actions

interface StringProvider4 {

    fun execute(): String
}
