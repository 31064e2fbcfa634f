/*
 * Contract for a synchronous task that returns a Boolean result.
 */
package app.task

interface BooleanTask {

    fun execute(): Boolean
}
