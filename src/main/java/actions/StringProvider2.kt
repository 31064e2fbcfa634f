/*
 * A separate type with the same single String-returning call as StringProvider.
 */
package actions

interface StringProvider2 {

    fun execute(): String
}
