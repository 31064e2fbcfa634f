/*
 * Builds the machine's config from its menu. Cup sizes are copied as they are, while sugar and
 * each flavour get an availability flag.
 */
package app.express.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.Menu
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.CupSize
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.Flavour
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.MachineConfig
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.Sugar

/** A machine's configuration from its menu; an ingredient with a missing description is one the machine has run out of. */
class MenuToMachineConfigMapper @Inject constructor() {
    /**
     * Availability is true when missingDescription is null or blank, and false when it holds any
     * text. Cup sizes carry no such flag.
     */
    fun map(menu: Menu) = MachineConfig(
        calories = menu.calories,
        cupSizes = menu.cupSizes.map { CupSize(it.id, it.image, it.name) },
        sugar = Sugar(menu.sugar.id, menu.sugar.name, menu.sugar.missingDescription.isNullOrBlank()),
        flavours = menu.flavours.map { Flavour(it.id, it.name, it.image, it.missingDescription.isNullOrBlank()) },
    )
}
