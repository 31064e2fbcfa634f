/*
 * An offer counts as usable when it is valid in the location or when no channel has been selected.
 */
package app.offers.usecase

import app.obnotia.OfferChoice

class OfferLocationChecker {

    fun isValidForLocation(validInLocation: Boolean, selectedChannels: Set<OfferChoice>): Boolean {
        return validInLocation || selectedChannels.isEmpty()
    }
}
