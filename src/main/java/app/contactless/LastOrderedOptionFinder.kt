/*
 * Finds the first available option value whose valueIndex matches the id of any additive in the
 * last order and pairs it with its option. The result is null when the order has no additives or
 * nothing matches.
 */
package app.contactless

import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.features.contactlessexpress.LastOrderedExpressProduct

class LastOrderedOptionFinder @Inject constructor() {

    fun findLastOrderedOptionValue(expressOption: ExpressOption, lastOrderedProduct: LastOrderedExpressProduct) =
        lastOrderedProduct.additives
            ?.let { additive ->
                expressOption.values.find { value ->
                    value.isAvailable && additive.find { value.valueIndex == it.id } != null
                }?.let { expressOption to it }
            }
}
