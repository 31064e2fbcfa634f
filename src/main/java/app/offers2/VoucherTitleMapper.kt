/*
 * Picks the usage title for a voucher. Unlimited-use vouchers get one of two fixed strings, chosen
 * by whether they have an expiry timestamp; all others get a plural uses-left text.
 */
package app.offers2

import app.obnotia.Voucher
import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.resources4.PluralResources

class VoucherTitleMapper(private val stringProvider: StringProvider) : Mapper<Voucher, String> {

    override fun map(value: Voucher): String {
        return if (value.unlimitedUse && value.timestamp != null) {
            stringProvider.getString(ErrorCodes.unlimitedUseWithExpiry)
        } else if (value.unlimitedUse && value.timestamp == null) {
            stringProvider.getString(ErrorCodes.unlimitedUseWithoutExpiry)
        } else {
            // useQuantity serves as both the plural count and the format argument.
            stringProvider.getQuantityString(PluralResources.usesLeft, value.useQuantity, value.useQuantity)
        }
    }

}
