/*
 * Builds the display item for one voucher from the voucher plus the user's selected offer choices
 * and channels. map runs three injected checks (channels, current day and hour, location) and
 * combines them with the voucher's opt-in into one usable flag. It then fills the item from
 * further collaborators: icon name, formatted expiry, uses-remaining text, new and seen state, and
 * active time and channel descriptions. The current time comes from timeProvider and the
 * last-viewed time is read from storage on every call. mapOffers sorts a batch by timestamp and
 * maps each entry.
 */
package app.offers2

import android.annotation.SuppressLint
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.obnotia.Voucher
import app.mappers.FirstTimeStoredToIsNewMapper
import icons.IconCategoryToIconFileNameMapper
import app.mapping.Mapper
import schedule.text.OffersActiveChannelsFormatter
import schedule.text.OffersActiveTimeFormatter
import app.storage.LastTimeOffersViewedStorage
import app.offers2.VoucherTitleMapper as VoucherUsesMapper
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.offers.usecase.OfferLocationChecker
import app.resources2.StringProvider
import rewards.RewardItem
import app.timeprovider.TimeProvider
import app.expiry.isExpiredAt

class OfferItemMapper(
    private val stringProvider: StringProvider,
    private val iconCategoryToIconFileNameMapper: IconCategoryToIconFileNameMapper,
    private val firstTimeStoredToIsNewMapper: FirstTimeStoredToIsNewMapper,
    private val timeProvider: TimeProvider,
    private val voucherToUsesRemainingMapper: VoucherUsesMapper,
    private val lastTimeOffersViewedStorage: LastTimeOffersViewedStorage,
    private val isOfferValidForSelectedChannelsUseCase: OfferChannelValidator,
    private val isOfferActiveUseCase: DayAndHourChecker,
    private val isOfferValidInLocationUseCase: OfferLocationChecker,
    private val offersActiveTimeFormatter: OffersActiveTimeFormatter,
    private val offersActiveChannelsFormatter: OffersActiveChannelsFormatter,
) : Mapper<Triple<Voucher, Set<OfferChoice>, Set<ChannelType>>, RewardItem.VoucherItem> {

    @SuppressLint("SyntheticAccessor")
    override fun map(
        value: Triple<Voucher, Set<OfferChoice>, Set<ChannelType>>,
    ): RewardItem.VoucherItem {
        val (offer, offerChoices, channels) = value
        // Either condition alone makes the voucher expired: a status already marked expired, or
        // isExpiredAt reporting expiry at the current London-zoned time.
        val isExpired = offer.status.isExpired || offer.isExpiredAt(timeProvider.nowLondonZoned())

        // The user's selected choices and channels are compared with the channels and sub-channels
        // the offer lists. The result feeds both isUsable and isValidForSelectedChannel.
        val isValidFromChannelsStandpoint =
            isOfferValidForSelectedChannelsUseCase.isSelectionValidForOffer(
                selectedChannels = offerChoices,
                selectedSubChannels = channels,
                channelsOfferValidFor = offer.channels,
                subChannelsOfferValidFor = offer.subChannels,
            )

        // The result is shown directly as isActive and also gates isUsable, so the same voucher
        // can map differently depending on when map is called.
        val hasActiveDayAndHourNow =
            isOfferActiveUseCase.isActiveNow(offer.activeHours, offer.activeDays)

        // Location validity is judged against offerChoices only; the selected channels are not
        // passed.
        val isValidForLocation =
            isOfferValidInLocationUseCase.isValidForLocation(offer.validInLocation, offerChoices)

        // All four must hold. Example: an opted-in voucher valid for the selected channels and
        // location but outside its active hours gives isUsable false.
        val isUsable = offer.optedIn &&
                isValidFromChannelsStandpoint &&
                hasActiveDayAndHourNow &&
                isValidForLocation

        // isOptedIn receives the combined isUsable flag, not offer.optedIn alone, and the three
        // individual checks are kept as separate fields. hasBeenSeen is false when storage holds
        // no last-viewed time.
        return RewardItem.VoucherItem(
            id = offer.id,
            name = offer.name,
            description = offer.description,
            iconFileName = iconCategoryToIconFileNameMapper.map(offer.iconCategory),
            expiry = offer.timestamp.formatExpiryOrNull(isExpired, stringProvider),
            expiryDate = offer.timestamp,
            isOptedIn = isUsable,
            isNew = firstTimeStoredToIsNewMapper.map(offer.firstTimeStored),
            isExpired = isExpired,
            status = offer.status,
            usesRemainingText = voucherToUsesRemainingMapper.map(offer),
            category = offer.category,
            shareable = offer.shareable,
            shared = offer.shared,
            // Viewed when the offers list was last opened after this offer was first stored
            hasBeenSeen = lastTimeOffersViewedStorage.get()?.isAfter(offer.firstTimeStored) ?: false,
            isValidForSelectedChannel = isValidFromChannelsStandpoint,
            isActive = hasActiveDayAndHourNow,
            isValidInLocation = isValidForLocation,
            activeTimeText = offersActiveTimeFormatter.format(offer.activeHours, offer.activeDays),
            activeChannels = offersActiveChannelsFormatter.describe(offer.channels, offer.subChannels),
        )
    }

    /**
     * Sorts ascending by timestamp, earliest first, before mapping. sortedBy is stable, so equal
     * timestamps keep their input order, and an empty list maps to an empty list.
     */
    fun mapOffers(values: List<Triple<Voucher, Set<OfferChoice>, Set<ChannelType>>>): List<RewardItem.VoucherItem> {
        return values.sortedBy { it.first.timestamp }.map { map(it) }
    }
}
