/*
 * A separate type with the same single String-returning call as StringProvider.
 */
package actions

interface StringProvider3 {

    fun execute(): String
}
