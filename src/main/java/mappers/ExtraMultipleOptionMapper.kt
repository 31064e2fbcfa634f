/*
 * Converts product options into extra-multiple options. The list method keeps only ExtraMultiple
 * entries, and each option's label goes to the value mapper, which uses it to name every value's
 * icon.
 */
package mappers

import app.customisation.CustomisationOption.ExtraMultipleOption
import app.mapping.Mapper
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import javax.inject.Inject

class ExtraMultipleOptionMapper @Inject constructor(private val optionValueMapper: ExtraMultipleOptionValueMapper) :
    Mapper<ProductOption, ExtraMultipleOption> {
    fun mapExtraMultipleOptions(values: List<ProductOption>): List<ExtraMultipleOption> =
        values
            .filterIsInstance<ProductOption.ExtraMultiple>()
            .map { map(it) }

    override fun map(value: ProductOption): ExtraMultipleOption {
        val label: String

        // Any other option type throws IllegalStateException, which the list method avoids by
        // filtering first.
        when (value) {
            is ProductOption.ExtraMultiple -> with(value) { label = this.label }
            else -> throw IllegalStateException("ProductOption should be of type ProductOption.ExtraMultiple")
        }

        return ExtraMultipleOption(
            id = value.id,
            label = label,
            values = optionValueMapper.mapList(value.values, label),
        )
    }
}
