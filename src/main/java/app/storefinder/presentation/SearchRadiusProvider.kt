/*
 * Chooses the store search radius for a selection type. Brarevel-only has its own radius, and
 * every other finder type shares the general one.
 */
package app.storefinder.presentation

import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class SearchRadiusProvider(
    private val searchRadiusAll: Double,
    private val searchRadiusBrarevel: Double,
) {

    fun radiusFor(selectionType: SelectionType): Double {
        return when (selectionType) {
            SelectionType.CSD_ONLY,
            SelectionType.COLLECT_ONLY,
            SelectionType.ALL,
            -> searchRadiusAll

            SelectionType.BRAREVEL_ONLY -> searchRadiusBrarevel
            // OTT_ONLY throws IllegalStateException through error().
            SelectionType.OTT_ONLY -> error("User should not be able to select OTT order from Store Finder")
        }
    }

}
