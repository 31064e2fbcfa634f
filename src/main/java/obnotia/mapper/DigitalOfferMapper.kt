/*
 * Builds a domain Promotion from a stored promotion and its metadata. Most fields copy straight
 * across, while channel codes, sub-channel codes, active hours and active days go through the
 * injected mappers.
 */
package obnotia.mapper

import app.obnotia.Promotion
import app.mapping.Mapper
import app.ixdenex.PromotionAndMetadata
import app.mapping.mapAll

class DigitalOfferMapper(
    private val channelMapper: ChannelMapper,
    private val subChannelMapper: SubChannelMapper,
    private val activeHoursMapper: ActiveHoursMapper,
    private val activeDaysMapper: ActiveDaysMapper
) : Mapper<PromotionAndMetadata, Promotion> {
    override fun map(value: PromotionAndMetadata) = value.promotion.run {
        // Codes that map to the same value collapse in toSet. A null validInLocation counts as
        // valid, and missing hours or days give empty lists, but malformed hour or day strings
        // make those mappers throw.
        Promotion(
            id = id,
            name = name,
            description = description,
            optedIn = optedIn,
            interactive = interactive,
            contentfulId = contentfulId,
            iconCategory = iconCategory,
            category = category,
            startDateTime = startDate,
            endDateTime = endDate,
            firstTimeStored = value.metadata.firstTimeStored,
            channels = channelMapper.mapAll(channels).toSet(),
            subChannels = subChannelMapper.mapAll(subChannels).toSet(),
            validInLocation = validInLocation ?: true,
            activeHours = activeHours?.let(activeHoursMapper::map).orEmpty(),
            activeDays = activeDays?.let(activeDaysMapper::map).orEmpty(),
        )
    }
}
