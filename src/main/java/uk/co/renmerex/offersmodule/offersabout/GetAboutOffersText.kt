/*
 * Builds the text for the offers explanation screen for a rewards type.
 */
package uk.co.renmerex.offersmodule.offersabout

import app.rewards.RewardsType

internal interface GetAboutOffersText {

    fun createAboutOffersText(userFlow: RewardsType): AboutOffersViewModel.AboutOffersText

}
