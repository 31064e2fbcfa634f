/*
 * Moves the app to a given Destination and may throw IllegalStateException.
 */
package app.splash

interface DestinationNavigator {
    @Throws(IllegalStateException::class)
    fun navigate(destination: Destination)
}
