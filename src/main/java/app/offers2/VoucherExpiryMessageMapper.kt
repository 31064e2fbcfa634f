/*
 * Builds the expiry line for a group of voucher rows, based on the first voucher in the list. An
 * empty list, or a first voucher with no expiry date, gives null.
 */
package app.offers2

import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources4.PluralResources
import app.time2.format
import rewards.RewardItem

class VoucherExpiryMessageMapper(
        private val stringProvider: StringProvider
) : Mapper<List<RewardItem.VoucherItem>, String?> {

    override fun map(value: List<RewardItem.VoucherItem>): String? {
        if (value.isEmpty()) return null
        val firstExpiry = value.first()
        if (firstExpiry.expiryDate == null) return null

        // Grouping compares the expiry text, not the date. If every voucher shares the first
        // voucher's text, that text is returned unchanged. Otherwise, for example with 2 of 3
        // matching, the plural string is built with count 2 and the first voucher's date.
        val sameExpiryVouchers = value.filter { it.expiry == firstExpiry.expiry }
        return if (value.size != sameExpiryVouchers.size) {
            val formattedExpiryDate = firstExpiry.expiryDate?.format() ?: ""
            stringProvider.getQuantityString(PluralResources.vouchersExpiringOn, sameExpiryVouchers.size, sameExpiryVouchers.size, formattedExpiryDate)
        } else {
            firstExpiry.expiry
        }
    }
}
