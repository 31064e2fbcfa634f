/*
 * Copies an API additive into the screens' model, parsing its quantity text into a number.
 */
package app.express.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.Additives
import uk.co.brilevia.costa.costa.features.contactlessexpress.LastOrderedExpressAdditive

/** An additive of the last ordered drink; its quantity comes as text and is read as a number. */
class AdditivesMapper @Inject constructor() {
    /**
     * toIntOrNull gives 3 for "3" but null for null, "" or "2.5". The other fields pass through
     * unchanged.
     */
    fun map(additive: Additives) = LastOrderedExpressAdditive(
        id = additive.id,
        name = additive.name,
        lastOrderedQuantity = additive.lastOrderedQuantity?.toIntOrNull(),
        lastOrderedQuantityAvailable = additive.lastOrderedQuantityAvailable,
    )
}
