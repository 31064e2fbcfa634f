/*
 * Returns the given use case unchanged, exposed as GetAboutOffersText.
 */
package offers.about

import uk.co.renmerex.offersmodule.offersabout.GetAboutOffersText
import usecase.GetAboutOffersTextUseCase

class OffersAboutProvider {

    fun provideOffersAbout(
        useCase: GetAboutOffersTextUseCase
    ): GetAboutOffersText = useCase
}
