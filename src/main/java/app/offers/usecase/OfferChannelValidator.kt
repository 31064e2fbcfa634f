/*
 * Decides whether a user's chosen channels and sub-channels suit an offer: every selected channel
 * must be one the offer allows, and an empty allowed sub-channel set accepts any sub-channels.
 */
package app.offers.usecase

import javax.inject.Inject
import app.obnotia.ChannelType
import app.obnotia.OfferChoice

class OfferChannelValidator @Inject constructor() {

    fun isSelectionValidForOffer(
        selectedChannels: Set<OfferChoice>,
        selectedSubChannels: Set<ChannelType>,
        channelsOfferValidFor: Set<OfferChoice>,
        subChannelsOfferValidFor: Set<ChannelType>
    ): Boolean {
        // With allowed {A} and selected {A, B} the check fails; an empty selection passes, since
        // containsAll of nothing is true.
        return (channelsOfferValidFor.containsAll(selectedChannels)) &&
            (subChannelsOfferValidFor.isEmpty() || subChannelsOfferValidFor.containsAll(selectedSubChannels))
    }
}
