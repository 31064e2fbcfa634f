/*
 * Contract for one Boolean check of the market, read through execute with no argument.
 */
package usecase

/** Whether this market's app offers social sign-in (Google, Facebook, Apple). */
interface IsSocialSignInSupportedUseCase {
    fun execute(): Boolean
}
