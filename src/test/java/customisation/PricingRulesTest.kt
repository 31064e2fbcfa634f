/*
 * Checks PriceCalculator directly, with no Android, against a latte whose size and milk options
 * are priced by listed combinations and whose extras carry their own prices. apiData builds the
 * API data from those options, a base price of 3.00 and an optional eat-in price. calculateTotal
 * takes the chosen options, the single and multiple extras, and an eat-in flag.
 */
package customisation

import app.basket.model.ProductOptionValuesItem
import app.basket.model.ProductPrice
import app.customisation.CustomisationApiData
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.customisation.Product
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import product.pricing.PriceCalculator
import uk.co.brilevia.costa.costa.features.customisation.domain.interactor.PriceNotFoundException
import uk.co.renmerex.coremodule.commerce.model.ProductCalorieInformation

/** The price rules of the customisation screen (product.pricing.PriceCalculator). */
class PricingRulesTest {

    private val small = ConfigurableOptionValue(false, "10", "Small", "")
    private val large = ConfigurableOptionValue(true, "12", "Large", "")
    private val oat = ConfigurableOptionValue(false, "20", "Oat", "")
    private val size = ConfigurableOption("93", "Size", listOf(small, large))
    private val milk = ConfigurableOption("94", "Milk", listOf(oat))
    private val syrup = ExtraSingleOption("501", "Syrup", listOf(extra("101", "0.40")))
    private val extras = ExtraMultipleOption("502", "Extras", listOf(extra("201", "0.50"), extra("202", "0.30")))

    private fun extra(index: String, price: String) = ExtraOptionValue(index, "extra $index", "", BigDecimal(price), null, emptyList())

    /**
     * Builds one combination price: its regular price, its optional eat-in price and the
     * option-to-value pairs it matches.
     */
    private fun price(regular: String, eatIn: String?, vararg optionValues: Pair<String, String>) =
        ProductPrice(BigDecimal(regular), eatIn?.let(::BigDecimal), optionValues.map { ProductOptionValuesItem(it.first, it.second) })

    private fun apiData(prices: List<ProductPrice>, eatInDefault: String? = null) = CustomisationApiData(
        Product("latte", null, "Latte", "", null, listOf(size, milk), listOf(syrup), listOf(extras), BigDecimal("3.00"),
            eatInDefault?.let(::BigDecimal), true, ProductCalorieInformation(BigDecimal.ZERO, BigDecimal.ZERO)),
        prices, emptyList(),
    )

    private val calculator = PriceCalculator()

    @Test
    fun theChosenCombinationPricesTheProductAndEachExtraAddsItsOwn() {
        // Large with oat matches the second price even though its pairs are listed in a different
        // order: 3.50 plus syrup 0.40 plus extras 0.50 and 0.30 gives 4.70.
        val data = apiData(listOf(price("2.80", "2.90", "94" to "20", "93" to "10"), price("3.50", null, "93" to "12", "94" to "20")))
        // Combinations match on their values in any order; extras of both kinds are added.
        assertEquals(BigDecimal("4.70"), calculator.calculateTotal(data, mapOf(size to large, milk to oat),
            mapOf(syrup to syrup.values[0]), mapOf(extras to extras.values.toSet()), false))
        // Eat in: the combination's eat-in price, else its regular price.
        assertEquals(BigDecimal("2.90"), calculator.calculateTotal(data, mapOf(size to small, milk to oat), emptyMap(), emptyMap(), true))
        // Large with oat has no eat-in price, so eating in falls back to its regular 3.50, where
        // small with oat above uses its eat-in 2.90.
        assertEquals(BigDecimal("3.50"), calculator.calculateTotal(data, mapOf(size to large, milk to oat), emptyMap(), emptyMap(), true))
    }

    @Test
    fun withoutSizesTheProductsOwnPriceCountsAndEatInFallsBackToIt() {
        // With no combinations the product's own 3.00 is the base, and the syrup brings it to
        // 3.40.
        assertEquals(BigDecimal("3.40"), calculator.calculateTotal(apiData(emptyList()), emptyMap(), mapOf(syrup to syrup.values[0]), emptyMap(), false))
        assertEquals(BigDecimal("3.20"), calculator.calculateTotal(apiData(emptyList(), eatInDefault = "3.20"), emptyMap(), emptyMap(), emptyMap(), true))
        // Without an eat-in default, eating in uses the regular 3.00.
        assertEquals(BigDecimal("3.00"), calculator.calculateTotal(apiData(emptyList()), emptyMap(), emptyMap(), emptyMap(), true))
    }

    @Test
    fun aCombinationWithoutAPriceIsAnError() {
        // Only small with oat is priced, so large with oat finds no combination and throws.
        val data = apiData(listOf(price("2.80", "2.90", "93" to "10", "94" to "20")))
        assertThrows(PriceNotFoundException::class.java) {
            calculator.calculateTotal(data, mapOf(size to large, milk to oat), emptyMap(), emptyMap(), true)
        }
    }
}
