/*
 * Builds extra-single options from product options, keeping only ExtraSingle entries and reusing
 * the extra-multiple value mapper for each value. Each mapped option gets an extra "None" value,
 * so a customer can choose nothing. BasketSelectionMapper later drops any selection carrying that
 * label.
 */
package mappers

import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import product.pricing.IconNameGenerator
import app.mapping.Mapper
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import java.math.BigDecimal
import javax.inject.Inject

class ExtraSingleOptionMapper @Inject constructor(
    private val getCustomOptionValueImagePngUseCase: IconNameGenerator,
    private val optionValueMapper: ExtraMultipleOptionValueMapper,
) : Mapper<ProductOption, ExtraSingleOption> {
    /**
     * The None value has an empty valueIndex, zero price and no calorie data, and its icon name is
     * built from the option label and "None".
     */
    private fun createNoneValue(optionLabel: String): ExtraOptionValue =
        ExtraOptionValue(
            valueIndex = "",
            valueLabel = None,
            imagePng = getCustomOptionValueImagePngUseCase.buildIconName(optionLabel, None),
            price = BigDecimal.ZERO,
            kcal = null,
            kcalPerSizeList = emptyList(),
        )

    fun mapExtraSingleOptions(values: List<ProductOption>): List<ExtraSingleOption> =
        values
            .filterIsInstance<ProductOption.ExtraSingle>()
            .map { map(it) }

    companion object {
        const val None = "None"
    }

    override fun map(value: ProductOption): ExtraSingleOption {
        val label: String
        // A wrong option type throws IllegalArgumentException here, unlike the
        // IllegalStateException of the other option mappers.
        when (value) {
            is ProductOption.ExtraSingle -> with(value) { label = this.label }
            else -> throw IllegalArgumentException("ProductOption should be of type ProductOption.ExtraSingle")
        }

        val values = optionValueMapper.mapList(value.values, label)
        // An option without values is rejected before None is added, so each result holds None
        // plus at least one real value.
        if (values.isEmpty()) {
            throw IllegalArgumentException("Option must have at least one value")
        }

        // A "None" choice always comes ahead of the option's own values
        return ExtraSingleOption(
            id = value.id,
            label = label,
            values = listOf(createNoneValue(label)) + values,
        )
    }
}
