/*
 * Returns ready-to-show text rather than a timestamp, so formatting is left to the implementation.
 */
package rewardsupdate

/** The text telling when the rewards (the loyalty card) were last brought up to date. */
interface GetLastRewardsUpdateTimeUseCase {
    fun getLastUpdateTime(): String
}
