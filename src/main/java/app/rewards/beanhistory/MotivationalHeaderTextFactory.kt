/*
 * Picks the header copy for the beans history screen from the reward and bean counts.
 * createMessage fills at most one of its two texts: a button text when rewards are available,
 * otherwise a bean-based motivational line that may itself be null.
 */
package app.rewards.beanhistory

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import uk.co.renmerex.yourrewardsmodule.domain.model.MotivationalHeader

class MotivationalHeaderTextFactory(
    private val stringProvider: StringProvider
) {
    /**
     * @param rewardsCount number of currently available rewards
     * @param beansCount number of beans collected so far
     * @param motivationalHeader texts for displaying bean progress to the user
     * */
    fun createMessage(
        rewardsCount: Int,
        beansCount: Int,
        motivationalHeader: MotivationalHeader
    ): ButtonAndMotivationalText =
        if (rewardsCount > 0)
            /**
             * For example, rewardsCount 3 gives MULTIPLE_REWARDS formatted with 3 and no
             * motivational text. A count of 0 or below falls through to the bean-based text.
             */
            ButtonAndMotivationalText(buttonText = buildButtonText(rewardsCount), motivationalText = null)
        else
            ButtonAndMotivationalText(buttonText = null, motivationalText = buildMotivationalText(beansCount, motivationalHeader))

    private fun buildButtonText(rewards: Int): String =
        if (rewards == 1)
            stringProvider.get(ErrorCodes.SINGLE_REWARD)
        else
            stringProvider.get(ErrorCodes.MULTIPLE_REWARDS, rewards)

    private fun buildMotivationalText(
        beans: Int,
        motivationalHeader: MotivationalHeader
    ): String? = when {
        // With maxBeans 8, beans 0 to 6 show collectMore as it is, 7 looks up nextDrinkFree
        // through stringProvider, and 8 or more, or any negative count, gives null. If maxBeans is
        // below 2, this range is empty.
        beans in 0..(motivationalHeader.maxBeans - 2) -> motivationalHeader.collectMore
        beans == (motivationalHeader.maxBeans - 1) -> stringProvider.get(motivationalHeader.nextDrinkFree)
        else -> null
    }

    /**
     * The view model treats a null field as hidden and shows only the fields that are set.
     */
    data class ButtonAndMotivationalText(
        val buttonText: String?,
        val motivationalText: String?
    )
}
