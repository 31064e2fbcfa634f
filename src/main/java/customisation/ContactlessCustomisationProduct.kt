/*
 * Immutable data for a contactless customisation product, with its express options and an optional
 * missing-description text.
 */
package customisation

import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressOption

data class ContactlessCustomisationProduct(
        val id: String,
        val name: String,
        val description: String?,
        val imageUrl: String?,
        val options: List<ExpressOption>,
        val missingDescription: String?
)
