/*
 * Orders custom options by ascending sortOrder; compareValues puts a null sortOrder before any
 * value.
 */
package commerce.mapper

import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.CustomOption

class CustomOptionSortComparator : Comparator<CustomOption> {
    override fun compare(o1: CustomOption, o2: CustomOption): Int =
        compareValues(o1.sortOrder, o2.sortOrder)
}
