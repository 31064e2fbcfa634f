/*
 * Builds the customisation product's options in a fixed order: cup sizes, then sugar, then
 * flavour. Each option is built and then kept or dropped by its takeIf condition, and
 * listOfNotNull removes the dropped ones. The none value heads both the sugar and the flavour
 * lists.
 */
package app.loyalty.inject

import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import customisation.ContactlessCustomisationProduct
import customisation.CustomisationType
import java.math.BigDecimal
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOptionValue
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink

/**
 * A chosen drink as the customisation screen shows it: its cup sizes (those the drink allows, each at
 * its price), then sugar and flavour where the drink takes them. Sugar and flavour start at "none" (a
 * value with no index, which selects nothing); a flavour adds the drink's flavour cost; an ingredient
 * the machine has run out of is unavailable.
 */
class SelectedDrinkMapper @Inject constructor(private val stringProvider: StringProvider) {

    fun map(selectedDrink: SelectedDrink): ContactlessCustomisationProduct {
        val drink = selectedDrink.expressDrink
        val config = selectedDrink.expressMachine.config
        // Keeps only the machine's cup sizes whose id the drink allows, in the machine's order.
        // Example: machine sizes A, B, C with the drink allowing C and A gives A then C. A size
        // with no matching cost entry is priced at zero, and a missing image becomes an empty
        // string.
        val cupSizes = config.cupSizes.filter { it.id in drink.allowedCupSizeIds }.map { cupSize ->
            ExpressOptionValue(
                cupSize.id, cupSize.name, true, cupSize.image.orEmpty(),
                drink.cost.cupSizeCosts.firstOrNull { it.cupSizeId == cupSize.id }?.cost ?: BigDecimal.ZERO,
            )
        }
        val options = listOfNotNull(
            cupSizes.takeIf { it.isNotEmpty() }?.let {
                // The whole cup-size option is left out when no size passes the filter.
                ExpressOption(stringProvider.getString(ResourceIdsSecondary.contactlessCupSizeLabel), it, CustomisationType.CUP_SIZE)
            },
            ExpressOption(
                config.sugar.name,
                listOf(none()) + (1..SUGAR_SHOTS).map {
                    // Sugar values get the ids "1" to "3" after the none value, so the list has 4
                    // entries. Every shot shares the sugar's single isAvailable flag, and shots
                    // cost nothing.
                    ExpressOptionValue(it.toString(), stringProvider.getString(ResourceIdsSecondary.contactlessSugarShots, it), config.sugar.isAvailable, "", BigDecimal.ZERO)
                },
                CustomisationType.SUGAR,
            ).takeIf { drink.allowSugar },
            ExpressOption(
                stringProvider.getString(ResourceIdsSecondary.contactlessFlavourLabel),
                listOf(none()) + config.flavours.map {
                    // Every flavour costs the drink's flat additionalCostForFlavour. The option is
                    // kept only when the drink allows flavour, has no fixed flavour, and the
                    // machine lists at least one flavour.
                    ExpressOptionValue(it.id, it.name, it.isAvailable, it.image.orEmpty(), drink.cost.additionalCostForFlavour)
                },
                CustomisationType.FLAVOUR,
            ).takeIf { drink.allowFlavour && drink.fixedFlavourId == null && config.flavours.isNotEmpty() },
        )
        // The large image URL and missingDescription pass through unchanged.
        return ContactlessCustomisationProduct(drink.id, drink.name, drink.description, drink.imageUrls.large, options, drink.missingDescription)
    }

    /**
     * Builds a new value on every call, with an empty id, always available, free and with no
     * image.
     */
    private fun none() =
        ExpressOptionValue("", stringProvider.getString(ResourceIdsSecondary.contactlessNoneLabel), true, "", BigDecimal.ZERO)

    private companion object {
        /** Shots of sugar offered (the menu names the sugar, not how many shots a machine gives). */
        const val SUGAR_SHOTS = 3
    }
}
