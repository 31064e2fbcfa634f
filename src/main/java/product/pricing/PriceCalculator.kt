/*
 * Computes a customised product's total as a base price plus the prices of all chosen single and
 * multiple extras. The base price comes from the price row whose option values match the selected
 * configurable value indices, and is the product's own price when no configurables are selected.
 * With eat-in pricing on, the eat-in figure is used where present and the regular one otherwise,
 * and each fallback is logged.
 */
package product.pricing

import app.basket.model.ProductPrice
import app.customisation.CustomisationApiData
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.support.sameItems
import java.math.BigDecimal
import uk.co.brilevia.costa.costa.features.customisation.domain.interactor.PriceNotFoundException
import logging.Logger
import javax.inject.Inject

class PriceCalculator @Inject constructor() {

    private fun findConfigurablePrice(
        prices: List<ProductPrice>,
        selectedConfigurables: Map<ConfigurableOption, ConfigurableOptionValue>,
        shouldUseEatInPrices: Boolean,
        sku: String
    ): BigDecimal? {
        // Each value index becomes a string so it can be compared with the option values on each
        // ProductPrice row.
        val configurableOptions = selectedConfigurables.values.map { it.valueIndex.toString() }

        // calculateTotal treats this null as a signal to use the product's default price.
        if (configurableOptions.isEmpty()) {
            return null
        }

        if (shouldUseEatInPrices) {
            val eatInPrice = findPriceForOptions(prices, configurableOptions)?.priceEatIn
            if (eatInPrice != null) {
                return eatInPrice
            }
            // No eat-in price for this combination, fall back to the regular price
            Logger.d("Null eat in price for product with sku $sku, and configurables: $selectedConfigurables")
        }

        // This is also reached after a missing eat-in price; a selection that matches no price row
        // at all throws PriceNotFoundException rather than falling back to the default price.
        return findPriceForOptions(prices, configurableOptions)?.price
            ?: throw PriceNotFoundException(prices, selectedConfigurables)
    }

    private fun sumMultipleExtrasPrice(selectedExtras: Map<ExtraMultipleOption, Set<ExtraOptionValue>>): BigDecimal {
        // Every value in every set counts once: sets {0.50} and {0.30, 0.20} sum to 1.00, and an
        // empty map gives zero.
        return selectedExtras.values.flatten().fold(BigDecimal.ZERO) { total, extraOptionValue ->
            total + extraOptionValue.price
        }
    }

    private fun sumSingleExtrasPrice(selectedExtras: Map<ExtraSingleOption, ExtraOptionValue>): BigDecimal {
        return selectedExtras.values
            .fold(BigDecimal.ZERO) { total, extraOptionValue ->
                total + extraOptionValue.price
            }
    }

    private fun findPriceForOptions(
        prices: List<ProductPrice>,
        options: List<String>
    ) = prices
        .find { it.productOptionValuesList.map { option -> option.optionValue }.sameItems(options) }

    fun calculateTotal(
        apiData: CustomisationApiData,
        configurableSelection: Map<ConfigurableOption, ConfigurableOptionValue>,
        extraSingleSelection: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleSelection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
        shouldUseEatInPrices: Boolean
    ): BigDecimal {
        val defaultPrice = if (shouldUseEatInPrices) {
            apiData.product.priceEatIn ?: run {
                Logger.d("Null default eat in price for product with sku ${apiData.product.sku}")
                apiData.product.price
            }
        } else {
            apiData.product.price
        }

        val configurablePrice = findConfigurablePrice(
            prices = apiData.prices,
            selectedConfigurables = configurableSelection,
            shouldUseEatInPrices = shouldUseEatInPrices,
            sku = apiData.product.sku
        )

        // For example, a configurable price of 2.40, a single extra of 0.30 and multiple extras of
        // 0.50 give 3.20.
        return (configurablePrice ?: defaultPrice)
            .add(sumSingleExtrasPrice(extraSingleSelection))
            .add(sumMultipleExtrasPrice(extraMultipleSelection))
    }

}
