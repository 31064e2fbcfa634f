/*
 * Maps an unavailable customisation type to a pair of title and subtitle resource ids for the
 * warning label. Only SUGAR and FLAVOUR are handled, and any other type throws
 * IllegalArgumentException.
 */
package app.contactless.customisation

import javax.inject.Inject
import customisation.CustomisationType
import app.resources6.ResourceIdsSecondary

class GetOptionNotAvailableTextUseCase @Inject constructor() {
    fun getTextResourceIds(drinkOptionType: CustomisationType) = when (drinkOptionType) {
        CustomisationType.SUGAR -> ResourceIdsSecondary.sugarTitle to ResourceIdsSecondary.sugarSubtitle
        CustomisationType.FLAVOUR -> ResourceIdsSecondary.flavourTitle to ResourceIdsSecondary.flavourSubtitle
        else -> throw IllegalArgumentException("DrinkOptionType not supported")
    }
}
