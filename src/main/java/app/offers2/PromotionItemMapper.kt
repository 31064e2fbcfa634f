/*
 * Maps one promotion, together with the selected channels and sub-channels, into a PromotionItem
 * row for the offers screen. Each flag and text on the row is delegated to an injected checker or
 * formatter. Expiry is judged against the current London time when map is called, so the same
 * promotion can map differently later. The formatExpiryOrNull extension turns an optional
 * timestamp into the expiry label.
 */
package app.offers2

import android.annotation.SuppressLint
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.obnotia.Promotion
import app.expiry.isExpiredAt
import app.expiry.Timestamped
import app.mapping.Mapper
import app.mappers.FirstTimeStoredToIsNewMapper
import icons.IconCategoryToIconFileNameMapper
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.offers.usecase.OfferLocationChecker
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.timeprovider.TimeProvider
import app.time2.format
import schedule.text.OffersActiveChannelsFormatter
import schedule.text.OffersActiveTimeFormatter
import rewards.RewardItem
import java.time.ZonedDateTime

class PromotionItemMapper(
        private val stringProvider: StringProvider,
        private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper,
        private val firstTimeStoredToIsNewMapper: FirstTimeStoredToIsNewMapper,
        private val timeProvider: TimeProvider,
        private val isOfferValidForSelectedChannelsUseCase: OfferChannelValidator,
        private val isOfferActiveUseCase: DayAndHourChecker,
        private val isOfferValidInLocationUseCase: OfferLocationChecker,
        private val offersActiveTimeFormatter: OffersActiveTimeFormatter,
        private val offersActiveChannelsFormatter: OffersActiveChannelsFormatter
) : Mapper<Triple<Promotion, Set<OfferChoice>, Set<ChannelType>>, RewardItem.PromotionItem> {

    @SuppressLint("SyntheticAccessor")
    override fun map(value: Triple<Promotion, Set<OfferChoice>, Set<ChannelType>>): RewardItem.PromotionItem {
        val promotion = value.first
        val selectedChannels = value.second
        val selectedSubChannels = value.third
        // Expiry is computed once and reused both for the isExpired flag and for choosing between
        // expired and expires wording.
        val isExpired = (promotion as Timestamped).isExpiredAt(timeProvider.nowLondonZoned())
        // Channel validity weighs the selection against the promotion's own channels and
        // sub-channels, while location validity below uses only the selected channels.
        val isValidForSelectedChannel = isOfferValidForSelectedChannelsUseCase.isSelectionValidForOffer(selectedChannels, selectedSubChannels, promotion.channels, promotion.subChannels)
        return RewardItem.PromotionItem(
                id = promotion.id,
                name = promotion.name,
                description = promotion.description,
                iconFileName = iconCategoryToIconFileNameMapper.map(promotion.iconCategory),
                expiry = promotion.timestamp.formatExpiryOrNull(isExpired, stringProvider),
                isNew = firstTimeStoredToIsNewMapper.map(promotion.firstTimeStored),
                isExpired = isExpired,
                isValidForSelectedChannel = isValidForSelectedChannel,
                isActive = isOfferActiveUseCase.isActiveNow(promotion.activeHours, promotion.activeDays),
                isValidInLocation = isOfferValidInLocationUseCase.isValidForLocation(promotion.validInLocation, selectedChannels),
                activeTimeText = offersActiveTimeFormatter.format(promotion.activeHours, promotion.activeDays),
                activeChannels = offersActiveChannelsFormatter.describe(promotion.channels, promotion.subChannels)
        )
    }
}

/**
 * A null timestamp gives null, so the row shows no expiry text. Otherwise the formatted date goes
 * into the expiredOn string when already expired, else into expiresOn.
 */
internal fun ZonedDateTime?.formatExpiryOrNull(isExpired: Boolean, stringProvider: StringProvider): String? {
    return this?.let {
        val stringId = if (isExpired) ErrorCodes.expiredOn else ErrorCodes.expiresOn
        stringProvider.getString(stringId, it.format())
    }
}
