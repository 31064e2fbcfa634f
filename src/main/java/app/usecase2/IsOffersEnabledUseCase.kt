/*
 * Exposes one synchronous execute call that returns a Boolean flag.
 */
package app.usecase2

interface IsOffersEnabledUseCase {

    fun execute(): Boolean

}
