package app.obnotia

import app.expiry.Timestamped
import app.expiry.isExpiredAt
import app.expiry.isNotExpired
import app.expiry.isOlderThanFourWeeks
import app.mapping.parseExpiryDate
import app.time2.isAfter
import java.time.ZonedDateTime

/**
 * Return the digital offers without gifting-only vouchers
 */
fun ObnoTia.removeGiftingOnlyVouchers(): ObnoTia =
    copy(vouchers = vouchers.filter { item -> item.status != VoucherStatus.GIFTING_ONLY })

/**
 * Return the list with only opted in offers
 */
fun ObnoTia.filterOptedIn(): ObnoTia = copy(
    promotions = promotions.filter { item -> item.optedIn },
    vouchers = vouchers.filter { item -> item.optedIn },
    voucherGroup = voucherGroup
        .filter { item -> item.codeList.any { entry -> entry.isOptedIn } },
)

/**
 * Return the digital offers without expired ones
 */
fun ObnoTia.removeExpired(now: ZonedDateTime): ObnoTia =
    copy(
        promotions = promotions
            .filter { promotion -> promotion.isNotExpired(now) && !(promotion as Timestamped).isExpiredAt(now) },
        vouchers = vouchers
            .filter { voucher -> !voucher.status.isExpired && !voucher.isExpiredAt(now) },
        voucherGroup = voucherGroup
            .filterNot { parseExpiryDate(it.expirationDate).isAfter(now) }
            .map { group ->
                group.copy(
                    codeList = group.codeList
                        .filterNot { parseExpiryDate(it.expiryDate).isAfter(now) }
                )
            },
    )

/**
 * Return the digital offers without the ones older than four weeks
 */
fun ObnoTia.keepRedeemable(now: ZonedDateTime): ObnoTia =
    copy(
        promotions = promotions
            .filter { promotion -> promotion.isNotExpired(now) && !promotion.isOlderThanFourWeeks(now) },
        vouchers = vouchers
            .filter { voucher -> !voucher.isOlderThanFourWeeks(now) },
    )
