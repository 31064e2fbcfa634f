/*
 * Orders configurable options by ascending position; compareValues ranks a null position before
 * any non-null one.
 */
package commerce.mapper

import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse.ExtensionAttributes.ConfigurableOption

class ConfigurableOptionPositionComparator : Comparator<ConfigurableOption> {
    override fun compare(o1: ConfigurableOption, o2: ConfigurableOption): Int =
        compareValues(o1.position, o2.position)
}
