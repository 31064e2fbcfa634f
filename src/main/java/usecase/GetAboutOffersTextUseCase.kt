/*
 * Builds the about-offers screen's texts from string resources through StringProvider. The only
 * choice is whether the user came in through home rewards, which picks the claim text and decides
 * whether the share texts exist.
 */
package usecase

import app.resources2.StringProvider
import app.rewards.RewardsType
import javax.inject.Inject
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.offersmodule.offersabout.AboutOffersViewModel.AboutOffersText
import uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText

/**
 * The about-offers screen's texts: what rewards are and how to claim them, in the home tabs or the
 * basket; sharing is explained only from home, where rewards can be shared.
 */
internal class GetAboutOffersTextUseCase @Inject constructor(
    private val stringProvider: StringProvider,
) : GetAboutOffersText {

    override fun createAboutOffersText(userFlow: RewardsType): AboutOffersText {
        // Every value other than HOME_REWARDS counts as the basket flow.
        val fromHome = userFlow == RewardsType.HOME_REWARDS
        return AboutOffersText(
            aboutRewardsTitle = stringProvider.getString(R.string.about_offers_title),
            aboutRewardsText = stringProvider.getString(R.string.about_offers_text),
            howToClaimTitle = stringProvider.getString(R.string.about_offers_claim_title),
            howToClaimText = stringProvider.getString(
                if (fromHome) R.string.about_offers_claim_in_store_text else R.string.about_offers_claim_in_basket_text
            ),
            howToShareTitle = if (fromHome) stringProvider.getString(R.string.about_offers_share_title) else null,
            howToShareText = if (fromHome) stringProvider.getString(R.string.about_offers_share_text) else null,
            termsAndConditionsText = stringProvider.getString(R.string.about_offers_terms),
        )
    }
}
