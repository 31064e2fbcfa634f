/*
 * Holds one published snapshot: the summed cost, the types of selected unavailable values, and a
 * copy of the selection map.
 */
package app.contactless.customisation

import customisation.CustomisationType
import java.math.BigDecimal
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOptionValue

data class SelectionPayload(
    val totalCost: BigDecimal,
    val unavailableOptionTypes: List<CustomisationType>,
    val selection: Map<ExpressOption, ExpressOptionValue>
)
