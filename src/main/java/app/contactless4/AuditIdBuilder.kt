/*
 * Turns a drink's selected express options into a machine audit ID string. buildAuditId reads the
 * cup size, flavour and sugar values through a private map lookup, picks one flavour source, and
 * substitutes the results into the template, holding no state.
 */
package app.contactless4

import javax.inject.Inject
import customisation.CustomisationType
import logging.Logger
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOptionValue

/**
 * Builds a machine audit ID by filling the template's {size} and {additives} placeholders.
 * Additives are the selected sugar value and the flavour prefixed with "1", comma separated,
 * or "0000" when there are none.
 */
class AuditIdBuilder @Inject constructor() {
    fun buildAuditId(
        auditIdTemplate: String,
        selectedOptions: Map<ExpressOption, ExpressOptionValue>,
        fixedFlavourId: String?
    ): String {
        // A missing cup size throws IllegalStateException, so callers must always include a
        // CUP_SIZE option.
        val cupSizeId = selectedOptions.findSelectedValue(CustomisationType.CUP_SIZE)
            ?: error("The selection must have a cup size")

        val selectableFlavourId = selectedOptions.findSelectedValue(CustomisationType.FLAVOUR)

        var flavourId: String? = fixedFlavourId
        // A fixed flavour takes precedence over a selected one; the conflict is only logged.
        if (flavourId != null && selectableFlavourId != null) {
            Logger.d("Unexpected: drink has both fixed and selectable flavours")
            flavourId = fixedFlavourId
        } else if (flavourId == null) {
            flavourId = selectableFlavourId
        }

        val sugarValue = selectedOptions.findSelectedValue(CustomisationType.SUGAR)

        // For sugar "2" and flavour "5" this yields "2,15"; with neither, the empty join becomes
        // "0000".
        val extras = listOf(
            sugarValue,
            flavourId?.let { "1$it" }
        ).mapNotNull { it }.joinToString(",").ifEmpty { "0000" }
        return auditIdTemplate
            .replace("{size}", cupSizeId)
            .replace("{additives}", extras)
    }

    /**
     * Returns the valueIndex of the first entry whose option type matches, or null if none
     * matches.
     */
    private fun Map<ExpressOption, ExpressOptionValue>.findSelectedValue(
        customisationType: CustomisationType
    ) = entries.firstOrNull { it.key.type == customisationType }?.value?.valueIndex
}
