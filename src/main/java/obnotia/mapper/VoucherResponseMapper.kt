/*
 * Converts backend voucher responses into VoucherEntity rows for storage. mapList filters both
 * before and after map, so that unusable, nameless or unshareable gifting-only vouchers are
 * dropped instead of failing. map turns the status letter and the expiry string into typed values.
 */
package obnotia.mapper

import app.obnotia.VoucherStatus
import logging.Logger
import app.mapping.Mapper
import app.store2.LONDON_ZONE
import app.timeprovider.TimeProvider
import timing.validate
import java.time.ZonedDateTime
import uk.co.brilevia.costa.costa.data.obnotia.db.VoucherEntity
import uk.co.renmerex.coremodule.obnotia.model.VoucherResponse

class VoucherResponseMapper(
    private val timeProvider: TimeProvider,
) : Mapper<VoucherResponse, VoucherEntity> {
    /**
     * Filter order matters: names are checked before map, whose requireNotNull and check would
     * otherwise throw for the whole list. A limited voucher with a null useQuantity counts as 0
     * and is dropped.
     */
    override fun mapList(values: List<VoucherResponse>) = values
        .filter { response -> response.unlimitedUse || (response.useQuantity ?: 0) > 0 }
        .filter { response ->
            response.voucherName.isNullOrEmpty()
                .apply { if (this) Logger.d("Voucher name is null or empty for voucher ${response.voucherId}") }
                .not()
        }
        .map(::map)
        .filter { voucher: VoucherEntity ->
            if (voucher.status == VoucherStatus.GIFTING_ONLY && !voucher.shareable) {
                // This filter runs after map because it needs the parsed status: only "S" becomes
                // GIFTING_ONLY, and a null shareable has already been turned into false.
                Logger.d("Voucher (id: ${voucher.id}) is Giftable only but not shareable.")
                false
            } else {
                true
            }
        }

    /**
     * The letter codes are case-sensitive, so "s" or any unlisted code becomes UNKNOWN.
     */
    private fun parseStatus(status: String) = when (status) {
        "C" -> VoucherStatus.CANCELLED
        "E" -> VoucherStatus.EXPIRED
        "I" -> VoucherStatus.ISSUED
        "S" -> VoucherStatus.GIFTING_ONLY
        "U" -> VoucherStatus.USED
        else -> VoucherStatus.UNKNOWN
    }

    override fun map(value: VoucherResponse): VoucherEntity = value.run {
        val voucherName = requireNotNull(voucherName) { "Voucher name should have a value" }

        check(voucherName.isNotEmpty()) { "Voucher name is null or empty" }

        // Expiry must be an ISO date-time with an offset or ZonedDateTime.parse throws. It is
        // moved to the same instant in London and then passed through validate.
        VoucherEntity(
            id = voucherId,
            couponNumber = couponNumber,
            expiryDate = expiryDate
                ?.let { expiryDate -> ZonedDateTime.parse(expiryDate).withZoneSameInstant(LONDON_ZONE) }
                ?.validate(),
            status = parseStatus(status),
            useQuantity = useQuantity ?: 0,
            unlimitedUse = unlimitedUse,
            optedIn = optedIn,
            description = description,
            contentfulId = contentfulId,
            name = voucherName,
            iconCategory = iconCategory,
            category = category,
            shareable = shareable ?: false,
            shared = shared ?: false,
            channels = channels.orEmpty(),
            subChannels = subChannels.orEmpty(),
            validInLocation = validInLocation,
            activeHours = activeHours,
            activeDays = activeDays,
            productCategory = productCategory
        )
    }
}
