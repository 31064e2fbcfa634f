/*
 * Looks up the last ordered drink by id across all of the machine's menu groups, returning null
 * when there is no last order or the drink is not on the menu.
 */
package app.contactless

import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressDrink
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData

class LastOrderedDrinkFinder @Inject constructor() {

    fun findLastOrderedDrink(expressMachineData: ExpressMachineData): ExpressDrink? {
        val lastOrderedDrinkId = expressMachineData.lastOrderedProduct?.lastOrderedProductDetails?.id
            ?: return null

        return expressMachineData.menu.map { it.drinks }.flatten().find { it.id == lastOrderedDrinkId }
    }
}
