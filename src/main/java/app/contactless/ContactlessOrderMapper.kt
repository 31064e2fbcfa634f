/*
 * Turns a contactless order into a flat string map of machine, drink, audit and selected
 * customisation values.
 */
package app.contactless

import app.mapping.Mapper
import customisation.CustomisationType
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

internal object ContactlessOrderMapper : Mapper<ContactlessOrder, Map<String, String>> {

    override fun map(value: ContactlessOrder): Map<String, String> {
        // Each customisation is found by its type among the selected options and reported by its
        // valueIndex. When no option of that type was chosen, the entry reads "None". If several
        // keys share a type, the first one found wins.
        val sugar =
            value.selectedOptions.entries.find { it.key.type == CustomisationType.SUGAR }?.value?.valueIndex ?: "None"
        val flavour =
            value.selectedOptions.entries.find { it.key.type == CustomisationType.FLAVOUR }?.value?.valueIndex ?: "None"
        val size =
            value.selectedOptions.entries.find { it.key.type == CustomisationType.CUP_SIZE }?.value?.valueIndex ?: "None"

        return mapOf(
            "machineId" to value.machineId,
            "siteId" to value.machineSiteId,
            "id" to value.selectedDrink.id,
            "auditId" to value.auditId,
            "auditIdTemplate" to value.selectedDrink.auditIdTemplate,
            "sugar" to sugar,
            "flavour" to flavour,
            "size" to size
        )
    }
}
