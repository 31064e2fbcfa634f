/*
 * Maps a one-letter channel code to an OfferChoice through a fixed table.
 */
package obnotia.mapper

import app.obnotia.OfferChoice
import app.mapping.Mapper

class ChannelMapper : Mapper<String, OfferChoice> {
    private val codeToChannel = mapOf(
        "D" to OfferChoice.Declined,
        "L" to OfferChoice.Skipped,
        "W" to OfferChoice.Viewed,
        "B" to OfferChoice.Accepted,
        "C" to OfferChoice.Confirmed,
        "O" to OfferChoice.Failed,
        "Y" to OfferChoice.Dismissed,
        "X" to OfferChoice.Pending,
        "R" to OfferChoice.Cancelled,
        "U" to OfferChoice.Shared,
        "Z" to OfferChoice.Opened,
    )

    override fun map(value: String): OfferChoice {
        // uppercase() uses the invariant locale, so "d" matches "D" whatever the device locale is.
        val channelCode = value.uppercase()
        // Any code not in the table, such as "q" or a longer code, becomes Copied instead of
        // failing.
        return codeToChannel[channelCode] ?: OfferChoice.Copied
    }
}
