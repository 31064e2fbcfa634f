/*
 * Turns a menu item list and machine data into a flat string map that describes drink availability
 * and missing ingredients, with ids joined as comma-separated lists. Only drink items are counted,
 * and other menu item types are dropped.
 */
package app.contactless

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter

internal object ContactlessAvailabilityMapper :
    Mapper<Pair<List<ContactlessMenuAdapter.MenuItem2>, ExpressMachineData>, Map<String, String>> {
    override fun map(value: Pair<List<ContactlessMenuAdapter.MenuItem2>, ExpressMachineData>) = value.toAvailabilityMap()

    private fun Pair<List<ContactlessMenuAdapter.MenuItem2>, ExpressMachineData>.toAvailabilityMap(): Map<String, String> {
        // Splits the drink items by isAvailable; for example, three drinks with one unavailable
        // give availableCount "2" and unavailableCount "1".
        val (availableItems, unavailableItems) = first
            .filterIsInstance<ContactlessMenuAdapter.MenuItem2.DrinkItem>()
            .partition { it.isAvailable }
        val machine = second.machine

        // Collects the ids of unavailable flavours and of the sugar config, then adds the fixed
        // codes whenever a drink's missing description mentions them.
        val missingIngredients = machine.config.flavours.filter { !it.isAvailable }.map { it.id }.toMutableList()
        if (!machine.config.sugar.isAvailable) {
            missingIngredients.add(machine.config.sugar.id)
        }
        if (second.hasMissingIngredient("MIL")) {
            missingIngredients.add("MIL")
        }
        if (second.hasMissingIngredient("COF")) {
            missingIngredients.add("COF")
        }

        return mapOf(
            "machineId" to machine.id,
            "siteId" to machine.siteId,
            "availableCount" to availableItems.size.toString(),
            "unavailableCount" to unavailableItems.size.toString(),
            "unavailableItemIds" to unavailableItems.joinToString { it.id },
            "missingIngredients" to missingIngredients.joinToString(),
            "availableItemIds" to availableItems.joinToString { it.id }
        )
    }

    /**
     * Does a case-insensitive substring match over every drink in every menu group; a null
     * missingDescription counts as not missing.
     */
    private fun ExpressMachineData.hasMissingIngredient(item: String) =
        menu.any { group ->
            group.drinks.any { drink ->
                drink.missingDescription?.contains(item, true) == true
            }
        }
}
