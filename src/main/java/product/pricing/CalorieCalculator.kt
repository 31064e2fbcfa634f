/*
 * Computes the calorie total for a customised product. The base comes from the calorie entry whose
 * option values match the configurable selection, or from the product's own calories when there is
 * no selection or no match. Each chosen single extra, then each multiple extra, is added on top.
 * An extra uses its fixed kcal when present; otherwise it uses the first per-size entry that
 * matches any selected configurable value index; otherwise it adds zero. A null base makes the
 * whole result null.
 */
package product.pricing

import app.customisation.CustomisationApiData
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.support.sameItems
import java.math.BigDecimal
import javax.inject.Inject

class CalorieCalculator @Inject constructor() {
    fun calculateCalories(
        apiData: CustomisationApiData,
        configurableSelection: Map<ConfigurableOption, ConfigurableOptionValue>,
        extraSingleSelection: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleSelection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
        isEatIn: Boolean
    ): BigDecimal? {
        // These are the value indices of every configurable selection, not only a size option, and
        // the extra lookups below match against all of them.
        val sizeValueIndices: List<Int> = configurableSelection.values.map { it.valueIndex.toInt() }
        // An empty selection becomes null, so the lookup goes straight to the base product
        // calories.
        val selectedIndices = configurableSelection.values.map { it.valueIndex }.ifEmpty { null }
        // Uses the calories of the matching option combination, falling back to the base product calories.
        val sizeAdjustedProductCalories =
            selectedIndices?.let { optionValues ->
                apiData.calorieInformation.find { calorieInformation ->
                    calorieInformation.productOptionValuesList.map { it.optionValue }.sameItems(optionValues)
                }?.calorieInformation?.getCalorieInformation(isEatIn)
            } ?: apiData.product.calorieInformation.getCalorieInformation(isEatIn)

        // Both folds keep a nullable accumulator, so a null base stays null; otherwise the extras
        // are added in turn, e.g. 120 base + 30 single + 15 multiple = 165.
        return extraSingleSelection.entries.fold(sizeAdjustedProductCalories) { total, extraSelection ->
            total?.plus(sumExtraSingleCalories(sizeValueIndices, extraSelection))
        }.let { total ->
            extraMultipleSelection.entries.fold(total) { acc, e ->
                acc?.plus(sumExtraMultipleCalories(sizeValueIndices, e))
            }
        }
    }

    private fun sumExtraSingleCalories(
        sizeValueIndex: List<Int>,
        extraSingleSelection: Map.Entry<ExtraSingleOption, ExtraOptionValue>
    ): BigDecimal = if (extraSingleSelection.value.kcal != null) {
        BigDecimal(extraSingleSelection.value.kcal!!)
    } else {
        if (extraSingleSelection.value.kcalPerSizeList.isNotEmpty() && sizeValueIndex.isNotEmpty()) {
            // An extra with no per-size entry matching a selected index contributes 0.
            val caloriesPerSize = extraSingleSelection.value.kcalPerSizeList.find { sizeValueIndex.contains(it.sizeValueIndex) }
            BigDecimal(caloriesPerSize?.kcal ?: 0)
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * Applies the same rule as sumExtraSingleCalories to each value in the set; an empty set gives
     * 0.
     */
    private fun sumExtraMultipleCalories(sizeValueIndex: List<Int>, extraSelection: Map.Entry<ExtraMultipleOption, Set<ExtraOptionValue>>): BigDecimal =
        extraSelection.value.fold(BigDecimal.ZERO) { total, extra ->
            when {
                extra.kcal != null -> total.plus(BigDecimal(extra.kcal!!))
                extra.kcalPerSizeList.isNotEmpty() && sizeValueIndex.isNotEmpty() -> {
                    val kcalPerSize = extra.kcalPerSizeList.find { sizeValueIndex.contains(it.sizeValueIndex) }
                    total.plus(BigDecimal(kcalPerSize?.kcal ?: 0))
                }
                else -> total
            }
        }
}
