/*
 * Flips one value of a multi-choice extra and returns a new map: a value already present is
 * removed, a missing one is added, and an option with no entry yet starts with just that value.
 */
package product.pricing

import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOptionValue.ExtraOptionValue

internal object ExtraToggler {
    fun toggleExtra(
        selection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
        selectedOption: Pair<ExtraMultipleOption, ExtraOptionValue>
    ): Map<ExtraMultipleOption, Set<ExtraOptionValue>> {
        val option = selectedOption.first
        val value = selectedOption.second
        // For example, toggling oat in {milk: {oat}} leaves an empty set, so the milk key is
        // removed rather than kept empty.
        val toggledExtra = selection.entries
            .find { it.key == option }
            ?.let {
                val toggleSet = it.value.toMutableSet()
                when {
                    it.value.contains(value) -> {
                        toggleSet.remove(value)
                    }
                    else -> {
                        toggleSet.add(value)
                    }
                }
                it.key to toggleSet.toSet()
            }
            ?: option to setOf(value)
        // An option left without values is dropped from the selection
        return when {
            toggledExtra.second.isNotEmpty() -> selection + toggledExtra
            else -> selection - toggledExtra.first
        }
    }
}
