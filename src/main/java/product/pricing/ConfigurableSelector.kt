/*
 * Maps each configurable option to exactly one value by looking up the caller's selection by
 * option id and matching the stored string against each value's index, so every option in the list
 * gets an entry.
 */
package product.pricing

import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import javax.inject.Inject

class ConfigurableSelector @Inject constructor() {
    fun resolveConfigurableSelections(
        options: List<ConfigurableOption>,
        selection: Map<String, String>
    ): Map<ConfigurableOption, ConfigurableOptionValue> {
        // If nothing else matches and an option has no values, first() throws
        // NoSuchElementException.
        return options.associateWith { option ->
            // Without a matching selection, use the default value, otherwise the first one
            selection[option.id]
                ?.let { option.values.find { value -> value.valueIndex == it } }
                ?.let { option.values.find { value -> value.valueIndex == it.valueIndex } }
                ?: option.values.find { it.isDefault } ?: option.values.first()
        }
    }
}
