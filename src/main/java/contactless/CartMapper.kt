/*
 * Rebuilds the machine's last order step by step. It checks for the last product, finds the drink
 * on today's menu, requires the last cup size, and asks for the drink's options. For each option
 * it picks the value last chosen, sums the costs into a selection payload, and hands that payload
 * with the drink to the order mapper. Each missing piece stops the build with its own message, in
 * that order.
 */
package contactless

import app.contactless.CupSizeOptionMatcher
import app.contactless.LastOrderedDrinkFinder
import app.contactless.LastOrderedOptionFinder
import app.contactless.customisation.SelectionPayload
import app.loyalty.inject.ContactlessOrderMapper
import app.loyalty.inject.SelectedDrinkMapper
import customisation.CustomisationType
import java.math.BigDecimal
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData

/**
 * The order repeating the drink last ordered at the machine: the same drink, cup size and additives
 * from today's menu. Throws IllegalStateException when the drink or its size is no longer offered.
 */
class CartMapper @Inject constructor(
    private val lastOrderedDrinkFinder: LastOrderedDrinkFinder,
    private val selectedDrinkMapper: SelectedDrinkMapper,
    private val cupSizeOptionMatcher: CupSizeOptionMatcher,
    private val lastOrderedOptionFinder: LastOrderedOptionFinder,
    private val contactlessOrderMapper: ContactlessOrderMapper,
) {
    fun toOrder(expressMachineData: ExpressMachineData): ContactlessOrder {
        // The machine's last order is required first, so a machine with no history fails here
        // before any menu lookup.
        val lastOrdered = checkNotNull(expressMachineData.lastOrderedProduct) { "No drink was ordered at this machine" }
        val drink = checkNotNull(lastOrderedDrinkFinder.findLastOrderedDrink(expressMachineData)) { "The last drink is not on the menu" }
        val cupSize = checkNotNull(lastOrdered.selectedCupSize) { "The last drink has no cup size" }
        // lastOrderedProductAvailable may be null. The == true test turns both null and false into
        // false, so only a known-available product counts as available. The third argument is
        // always true here.
        val selectedDrink = SelectedDrink(expressMachineData.machine, drink, true, lastOrdered.lastOrderedProductAvailable == true)
        // Each option yields one map entry or none. The cup-size option must match the last size
        // or the build stops, while any other option the last order left unset is dropped by
        // mapNotNull.
        val selection = selectedDrinkMapper.map(selectedDrink).options.mapNotNull { option ->
            if (option.type == CustomisationType.CUP_SIZE) {
                checkNotNull(cupSizeOptionMatcher.findMatchingValue(option, cupSize)) { "The last cup size is not available" }
            } else {
                lastOrderedOptionFinder.findLastOrderedOptionValue(option, lastOrdered)
            }
        }.toMap()
        // The payload's first value is the sum of the chosen values' costs, starting from zero: a
        // size costing 0.30 and a syrup costing 0.50 give 0.80, and no chosen values give 0. The
        // second argument is always an empty list.
        val payload = SelectionPayload(selection.values.map { it.cost }.fold(BigDecimal.ZERO, BigDecimal::add), emptyList(), selection)
        return contactlessOrderMapper.toContactlessOrder(payload to selectedDrink)
    }
}
