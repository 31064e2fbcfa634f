package obnotia.mapper

import app.obnotia.Promotion
import app.mapping.Mapper
import app.ixdenex.PromotionAndMetadata

class DigitalOfferMapper(
    private val channelMapper: ChannelMapper,
    private val subChannelMapper: SubChannelMapper,
    private val activeHoursMapper: ActiveHoursMapper,
    private val activeDaysMapper: ActiveDaysMapper
) : Mapper<PromotionAndMetadata, Promotion> {
    /**
     * Fields come from the stored promotion, and firstTimeStored comes from its metadata.
     */
    override fun convert(value: PromotionAndMetadata) = value.promotion.run {
        Promotion(
            id = id,
            name = name,
            description = description,
            opted = optedIn,
            interactive = interactive,
            contentfulId = contentfulId,
            iconCategory = iconCategory,
            category = category,
            startDate = startDate,
            endDate = endDate,
            firstTimeStored = value.metadata.firstTimeStored,
            channels = channelMapper.mapAll(channels).toSet(),
            subChannels = subChannelMapper.mapAll(subChannels).toSet(),
            validInLocation = validInLocation ?: true,
            activeHours = activeHours?.let(activeHoursMapper::convert).orEmpty(),
            activeDays = activeDays?.let(activeDaysMapper::convert).orEmpty(),
        )
    }
}
