/*
 * Lists the two kinds of rewards: basket and home.
 */
package app.rewards

enum class RewardsType {
    BASKET_REWARDS,
    HOME_REWARDS
}
