/*
 * Maps a sub-channel code, uppercased with the invariant locale, to a ChannelType from a fixed
 * table; any unlisted code becomes Push instead of failing.
 */
package obnotia.mapper

import app.obnotia.ChannelType
import app.mapping.Mapper

class SubChannelMapper : Mapper<String, ChannelType> {
    private val codeToSubChannel = mapOf(
        "R-EXP-MAC" to ChannelType.Mobile,
        "R-EXP-MOB" to ChannelType.Email,
        "X-CLT-TA" to ChannelType.Online,
        "X-CLT-OAT" to ChannelType.Premium,
        "X-CLT-TA-CLICKANDSERVE" to ChannelType.Standard,
        "X-CLT-TA-PO" to ChannelType.InStore
    )

    override fun map(value: String): ChannelType {
        val subChannelCode = value.uppercase()
        return codeToSubChannel[subChannelCode] ?: ChannelType.Push
    }
}
