/*
 * Builds a domain Voucher from a stored voucher and its metadata. Most fields copy straight
 * across, while channel codes, sub-channel codes, active hours and active days go through the
 * injected mappers, as the promotion mapper does.
 */
package obnotia.mapper

import app.obnotia.Voucher
import app.mapping.Mapper
import app.ixdenex.VoucherAndMetadata
import app.mapping.mapAll

class VoucherOfferMapper(
    private val channelMapper: ChannelMapper,
    private val subChannelMapper: SubChannelMapper,
    private val activeHoursMapper: ActiveHoursMapper,
    private val activeDaysMapper: ActiveDaysMapper
) : Mapper<VoucherAndMetadata, Voucher> {
    override fun map(value: VoucherAndMetadata) = value.voucher.run {
        // The stored expiryDate becomes endDateTime. A null validInLocation counts as valid,
        // absent hours or days give empty lists, and codes that map to the same channel collapse
        // in toSet.
        Voucher(
            id = id,
            couponNumber = couponNumber,
            endDateTime = expiryDate,
            status = status,
            useQuantity = useQuantity,
            unlimitedUse = unlimitedUse,
            optedIn = optedIn,
            description = description,
            contentfulId = contentfulId,
            name = name,
            iconCategory = iconCategory,
            category = category,
            firstTimeStored = value.metadata.firstTimeStored,
            shareable = shareable,
            shared = shared,
            channels = channelMapper.mapAll(channels).toSet(),
            subChannels = subChannelMapper.mapAll(subChannels).toSet(),
            validInLocation = validInLocation ?: true,
            activeHours = activeHours?.let(activeHoursMapper::map).orEmpty(),
            activeDays = activeDays?.let(activeDaysMapper::map).orEmpty(),
            productCategory = productCategory
        )
    }
}
