/*
 * Turns string selections keyed by option id into sets of extra values keyed by option; options
 * missing from the selection, or whose chosen indices match none of their values, are left out, so
 * no empty set appears.
 */
package product.pricing

import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import javax.inject.Inject

class MultipleExtrasResolver @Inject constructor() {
    fun resolveMultipleExtras(
        options: List<ExtraMultipleOption>,
        selection: Map<String, Set<String>>
    ): Map<ExtraMultipleOption, Set<ExtraOptionValue>> {
        return options
            .mapNotNull { option ->
                val extras = selection[option.id] ?: return@mapNotNull null
                option to option.values.filter { extras.contains(it.valueIndex) }.toSet()
            }
            .filter { it.second.isNotEmpty() }
            .toMap()
    }
}
