package app.offers2

import android.annotation.SuppressLint
import app.obnotia.ChannelType
import app.obnotia.OfferChoice
import app.obnotia.Voucher
import app.mappers.FirstTimeStoredToIsNewMapper
import app.mappers.IconCategoryToIconFileNameMapper
import app.mapping.Mapper
import app.offers.format.OffersActiveChannelsFormatter
import app.offers.format.OffersActiveTimeFormatter
import app.offers.storage.LastTimeOffersViewedStorage
import app.offers.usecase.DayAndHourChecker
import app.offers.usecase.OfferChannelValidator
import app.offers.usecase.OfferLocationChecker
import app.resources2.StringProvider
import rewards.RewardItem
import app.time.TimeProvider
import app.expiry.isExpiredAt

/**
 * Builds one voucher row from a voucher, the user's offer choices and the channels selected in the
 * app.
 */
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
        // Expired if the status says so or the timestamp has passed now, so a voucher whose status
        // lags behind the clock still shows as expired.
        val isExpired = offer.status.isExpired() || offer.isExpiredAt(timeProvider.now())

        val isValidFromChannelsStandpoint =
            isOfferValidForSelectedChannelsUseCase.isSelectionValidForOffer(
                offerChoices = offerChoices,
                appSelectedChannels = channels,
                offerChannels = offer.channels,
                offerSubChannels = offer.subChannels,
            )

        val hasActiveDayAndHourNow =
            isOfferActiveUseCase.isActiveNow(offer.activeHours, offer.activeDays)

        val isValidForLocation =
            isOfferValidInLocationUseCase.isValidForLocation(offer.validInLocation, offerChoices)

        // All four checks must pass; optedIn alone is not enough for the row to count as usable.
        val isUsable = offer.optedIn &&
                isValidFromChannelsStandpoint &&
                hasActiveDayAndHourNow &&
                isValidForLocation

        return RewardItem.VoucherItem(
            offerId = offer.id,
            name = offer.name,
            description = offer.description,
            iconFileName = iconCategoryToIconFileNameMapper.map(offer.iconCategory),
            formattedExpiry = offer.timestamp.formatExpiry(isExpired, stringProvider),
            expiry = offer.timestamp,
            optedIn = isUsable,
            isNew = firstTimeStoredToIsNewMapper.map(offer.firstTimeStored),
            isExpired = isExpired,
            status = offer.status,
            uses = voucherToUsesRemainingMapper.map(offer),
            category = offer.category,
            sharable = offer.shareable,
            shared = offer.shared,
            // Viewed when the offers list was last opened after this offer was first stored
            hasBeenViewed = lastTimeOffersViewedStorage.get()?.isAfter(offer.firstTimeStored) ?: false,
            validChannels = isValidFromChannelsStandpoint,
            isValidForTime = hasActiveDayAndHourNow,
            isValidForLocation = isValidForLocation,
            formattedActiveTime = offersActiveTimeFormatter.format(offer.activeHours, offer.activeDays),
            formattedActiveChannels = offersActiveChannelsFormatter.format(offer.channels, offer.subChannels),
        )
    }

    /**
     * Sorts ascending by timestamp before mapping, so the soonest expiring voucher comes first;
     * sortedBy is stable, so equal timestamps keep input order.
     */
    fun mapOffers(values: List<Triple<Voucher, Set<OfferChoice>, Set<ChannelType>>>): List<RewardItem.VoucherItem> {
        return values.sortedBy { it.first.timestamp }.map { map(it) }
    }
}
