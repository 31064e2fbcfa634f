/*
 * Flattens a payload-and-drink pair into one ContactlessOrder. The machine fields are copied from
 * the drink's machine, the drink and options are taken from the pair, and the audit id is built
 * from the drink's template, the selected options and its fixed flavour id.
 */
package app.loyalty.inject

import app.contactless.customisation.SelectionPayload
import app.contactless4.AuditIdBuilder
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.SelectedDrink

/** The order sent to the machine for a drink and its selection: the selection's total, and the audit id the machine makes it by. */
class ContactlessOrderMapper @Inject constructor(private val auditIdBuilder: AuditIdBuilder) {
    fun toContactlessOrder(selection: Pair<SelectionPayload, SelectedDrink>): ContactlessOrder {
        // The pair's first element is the customisation payload and its second is the chosen drink
        // together with its machine.
        val (payload, selectedDrink) = selection
        val machine = selectedDrink.expressMachine
        val drink = selectedDrink.expressDrink
        // totalPrice is taken as given from payload.totalCost and is never recomputed from the
        // options here, and the two reorder flags pass through unchanged.
        return ContactlessOrder(
            machineId = machine.id,
            machineSiteId = machine.siteId,
            machineLoyalty = machine.loyalty,
            machineToken = machine.token,
            machineCurrency = machine.currency,
            selectedDrink = drink,
            selectedOptions = payload.selection,
            totalPrice = payload.totalCost,
            auditId = auditIdBuilder.buildAuditId(drink.auditIdTemplate, payload.selection, drink.fixedFlavourId),
            lastDrinkReordered = selectedDrink.lastDrinkReordered,
            lastDrinkAvailable = selectedDrink.lastDrinkAvailable,
        )
    }
}
