/*
 * Converts the menu's groups and drinks into domain objects in their original order. Costs are
 * turned into BigDecimal, and availability is derived from the missing description.
 */
package app.express.mapping

import java.math.BigDecimal
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.Drink
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.Menu
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.CupSizeCost
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.DrinkCost
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressDrink
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressDrinkGroup
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ImageUrls

/** The menu's drink groups; a drink with a missing description can't be made now. */
class MenuToDrinkGroupsMapper @Inject constructor() {
    /**
     * An empty groups list gives an empty list. A group with no drinks is kept, with an empty
     * drink list.
     */
    fun map(menu: Menu) = menu.groups.map { group -> ExpressDrinkGroup(group.name, group.drinks.map(::toDrink)) }

    /**
     * The raw missingDescription is kept as well. Availability is true for null, "" or "   ", and
     * false for any text such as "Out of milk". Each cup-size price keeps its size id.
     */
    private fun toDrink(drink: Drink) = ExpressDrink(
        id = drink.id,
        name = drink.name,
        description = drink.description,
        auditIdTemplate = drink.auditIdTemplate,
        fixedFlavourId = drink.fixedFlavour,
        allowFlavour = drink.allowFlavour,
        allowSugar = drink.allowSugar,
        allowedCupSizeIds = drink.allowedCupSizes,
        missingDescription = drink.missingDescription,
        cost = DrinkCost(
            BigDecimal.valueOf(drink.cost.additionalCostForFlavour),
            drink.cost.cupSize.map { CupSizeCost(BigDecimal.valueOf(it.cost), it.id) },
        ),
        imageUrls = ImageUrls(drink.images.large, drink.images.thumbnail),
        isAvailable = drink.missingDescription.isNullOrBlank(),
    )
}
