/*
 * Converts product options into configurable options. The list method keeps only Configurable
 * entries and maps each one, passing the option label to the value mapper so that each value's
 * icon name is built from it.
 */
package mappers

import app.customisation.CustomisationOption.ConfigurableOption
import app.mapping.Mapper
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import javax.inject.Inject

class ConfigurableOptionMapper @Inject constructor(private val optionValueMapper: ConfigurableOptionValueMapper) :
    Mapper<ProductOption, ConfigurableOption> {
    fun mapConfigurableOptions(values: List<ProductOption>): List<ConfigurableOption> =
        values
            .filterIsInstance<ProductOption.Configurable>()
            .map { map(it) }

    override fun map(value: ProductOption): ConfigurableOption {
        val label: String

        // A non-Configurable option throws IllegalStateException here; mapConfigurableOptions
        // never reaches this because it filters first.
        when (value) {
            is ProductOption.Configurable -> with(value) { label = this.label }
            else -> throw IllegalStateException("ProductOption should be of type ProductOption.Configurable")
        }

        return ConfigurableOption(
            id = value.id,
            label = label,
            values = optionValueMapper.mapList(value.values, label),
        )
    }
}
