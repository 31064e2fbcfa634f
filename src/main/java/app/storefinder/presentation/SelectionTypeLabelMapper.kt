/*
 * Maps each store finder selection type to the string resource id of its label.
 */
package app.storefinder.presentation

import app.resources4.ErrorCodes
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

class SelectionTypeLabelMapper {

    fun getLabelRes(selectionType: SelectionType): Int {
        return when (selectionType) {
            SelectionType.CSD_ONLY -> ErrorCodes.csdOnlyLabel
            SelectionType.COLLECT_ONLY -> ErrorCodes.collectOnlyLabel
            SelectionType.BRAREVEL_ONLY -> ErrorCodes.brarevelOnlyLabel
            SelectionType.ALL -> ErrorCodes.allStoresLabel
            // OTT_ONLY has no label and throws IllegalStateException, the same as the radius and
            // items lookups.
            SelectionType.OTT_ONLY -> error("User should not be able to select OTT order from Store Finder")
        }
    }

}
