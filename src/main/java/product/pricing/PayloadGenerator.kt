/*
 * Assembles a CustomisationPayload from loaded product data and the current selections. The sku,
 * name and item id come from the API data. Price and calories are computed from the same three
 * selection maps and the same eat-in flag, by PriceCalculator and CalorieCalculator, so both
 * figures describe one selection. The quantity event and the selections are passed through as
 * given. The item id later decides whether AddOrUpdateCartItem adds the item or updates it.
 */
package product.pricing

import app.counter.QuantityCounter.QuantityEvent
import app.customisation.CustomisationApiData
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.customisation.CustomisationPayload
import javax.inject.Inject

class PayloadGenerator @Inject constructor(
    private val getProductPriceForSelection: PriceCalculator,
    private val getProductCalorieInformationForSelectionUseCase: CalorieCalculator
) {

    /**
     * Each call recomputes both price and calories. calorieAmount can be null when no base calorie
     * value exists, while calculatedPrice is whatever calculateTotal returns.
     */
    fun generate(
        apiData: CustomisationApiData,
        quantityEvent: QuantityEvent,
        configurableSelection: Map<ConfigurableOption, ConfigurableOptionValue>,
        extraSingleSelection: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleSelection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
        isEatIn: Boolean
    ): CustomisationPayload = CustomisationPayload(
        productSku = apiData.product.sku,
        productName = apiData.product.productName,
        itemId = apiData.product.itemId,
        calculatedPrice = getProductPriceForSelection.calculateTotal(
            apiData = apiData,
            configurableSelection = configurableSelection,
            extraSingleSelection = extraSingleSelection,
            extraMultipleSelection = extraMultipleSelection,
            shouldUseEatInPrices = isEatIn
        ),
        calorieAmount = getProductCalorieInformationForSelectionUseCase.calculateCalories(
            apiData = apiData,
            configurableSelection = configurableSelection,
            extraSingleSelection = extraSingleSelection,
            extraMultipleSelection = extraMultipleSelection,
            isEatIn = isEatIn
        ),
        quantityEvent = quantityEvent,
        configurableSelection = configurableSelection,
        extraSingleSelection = extraSingleSelection,
        extraMultipleSelection = extraMultipleSelection
    )
}
