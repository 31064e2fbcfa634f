/*
 * Searches every menu section's drinks for the given id and pairs the first match with the
 * machine; first throws NoSuchElementException when no drink has that id.
 */
package app.contactless2

import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData

/** The drink of the given id chosen from the machine's menu (a new choice, not a reorder). */
class ContactlessHelper @Inject constructor() {
    fun toSelectedDrink(drinkAndMachine: Pair<String, ExpressMachineData>): SelectedDrink {
        val (drinkId, expressMachineData) = drinkAndMachine
        val drink = expressMachineData.menu.flatMap { it.drinks }.first { it.id == drinkId }
        // lastDrinkAvailable is true only when a last ordered product exists and reports itself
        // available.
        return SelectedDrink(
            expressMachine = expressMachineData.machine,
            expressDrink = drink,
            lastDrinkReordered = false,
            lastDrinkAvailable = expressMachineData.lastOrderedProduct?.lastOrderedProductAvailable == true,
        )
    }
}
