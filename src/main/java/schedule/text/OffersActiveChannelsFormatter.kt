/*
 * Builds a one-line description of the active offer channels from a set of offer choices and a set
 * of channel types, looking up each label through the StringProvider. describe first decides
 * whether the selection means no restriction at all, and returns null in that case or when no
 * label matched. Otherwise it joins the labels with ", " and appends the ChannelsSuffix text.
 */
package schedule.text

import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.resources2.StringProvider
import app.resources4.ErrorCodes

class OffersActiveChannelsFormatter(private val strings: StringProvider) {
    private fun hasBothChannels(channels: Set<OfferChoice>): Boolean = OfferChoice.Pending in channels && OfferChoice.Skipped in channels

    /**
     * An empty set counts as having all four; Email and Mobile play no part in this check.
     */
    private fun hasAllSubChannels(subChannels: Set<ChannelType>): Boolean =
        subChannels.isEmpty() || subChannels.containsAll(setOf(
            ChannelType.Online,
            ChannelType.InStore,
            ChannelType.Premium,
            ChannelType.Standard,
        ))

    fun describe(channels: Set<OfferChoice>, subChannels: Set<ChannelType>): String? {
        // Example: channels {Pending} with empty subChannels gives allChannels true and onlyApp
        // false, so the result is the OnlineChannel and StandardChannel labels plus the suffix.
        val allChannels = OfferChoice.Pending in channels && hasAllSubChannels(subChannels)
        val onlyApp = allChannels && hasBothChannels(channels)
        if (onlyApp) {
            return null
        }
        val channelNames = mutableListOf<String>()
        val description = StringBuilder()

        if (OfferChoice.Skipped in channels) {
            channelNames += strings[ErrorCodes.SkippedOffers]
        }

        if (allChannels) {
            channelNames += strings[ErrorCodes.OnlineChannel]
            channelNames += strings[ErrorCodes.StandardChannel]
        } else {
            if (ChannelType.Online in subChannels) {
                channelNames += strings[ErrorCodes.OnlineChannel]
            }
            if (ChannelType.InStore in subChannels) {
                channelNames += strings[ErrorCodes.InStoreChannel]
            }
            if (ChannelType.Premium in subChannels) {
                channelNames += strings[ErrorCodes.PremiumChannel]
            }
            if (ChannelType.Standard in subChannels) {
                channelNames += strings[ErrorCodes.StandardChannel]
            }
        }

        // Email and Mobile labels are added whether or not allChannels holds.
        if (ChannelType.Email in subChannels) {
            channelNames += strings[ErrorCodes.EmailChannel]
        }

        if (ChannelType.Mobile in subChannels) {
            channelNames += strings[ErrorCodes.MobileChannel]
        }

        if (channelNames.isEmpty()) {
            return null
        }

        description.append(channelNames.joinToString())
        description.append(strings[ErrorCodes.ChannelsSuffix])
        return description.toString()
    }
}
