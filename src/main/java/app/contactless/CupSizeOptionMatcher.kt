/*
 * Picks the first available value of a cup-size option whose valueIndex equals the id of the last
 * ordered size, returning the option paired with that value, or null when nothing matches.
 */
package app.contactless

import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.CupSize
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption

class CupSizeOptionMatcher @Inject constructor() {

    fun findMatchingValue(expressOption: ExpressOption, lastOrderedCupSize: CupSize) =
        expressOption.values.firstOrNull { it.isAvailable && it.valueIndex == lastOrderedCupSize.id }
            ?.let { expressOption to it }
}
