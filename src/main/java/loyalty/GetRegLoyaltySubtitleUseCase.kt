/*
 * A single boolean query that takes no input.
 */
package loyalty

/** Whether the register screen shows the loyalty subtitle's "skip" copy. */
interface GetRegLoyaltySubtitleUseCase {
    fun execute(): Boolean
}
