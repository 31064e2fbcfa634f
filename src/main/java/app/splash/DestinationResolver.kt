/*
 * Returns the Destination to route to, synchronously and without arguments.
 */
package app.splash

interface DestinationResolver {
    fun execute(): Destination
}
