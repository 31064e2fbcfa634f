/*
 * Picks one value for each single-choice extra from a selection keyed by option id, falling back
 * to the option's first value rather than a default flag, so every option gets an entry and an
 * empty values list throws.
 */
package product.pricing

import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import javax.inject.Inject

class SingleExtrasResolver @Inject constructor() {
    fun resolveSingleExtras(
        options: List<ExtraSingleOption>,
        selection: Map<String, String>
    ): Map<ExtraSingleOption, ExtraOptionValue> {
        return options.associateWith { option ->
            selection[option.id]
                ?.let { option.values.find { value -> value.valueIndex == it } }
                ?.let { option.values.find { value -> value.valueIndex == it.valueIndex } }
                ?: option.values.first()
        }
    }
}
