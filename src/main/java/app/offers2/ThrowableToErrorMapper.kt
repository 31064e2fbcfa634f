/*
 * Translates a failure from the offers flow into an ErrorPopupThrowable carrying the title and
 * message codes the popup shows.
 */
package app.offers2

import app.mapping.Mapper
import app.resources4.ErrorCodes
import offers.error.ErrorPopupThrowable
import offers.error.isInvalidShareCode
import offers.error.isInvalidVoucherStatus
import offers.error.isNoRewardSelected
import offers.error.isSenderCannotAcceptReward
import offers.error.isTooManyVouchersShared
import offers.error.isUnknownError
import offers.error.isVoucherAlreadyShared
import offers.error.isVoucherNotFound
import offers.error.isVouchersCannotBeShared

class ThrowableToErrorMapper : Mapper<Throwable, ErrorPopupThrowable> {

    override fun map(value: Throwable): ErrorPopupThrowable {
        // Branches are tested top to bottom and the first matching check wins, so a throwable
        // matching several checks gets the earlier mapping. Invalid voucher status, unknown errors
        // and anything unmatched all fall back to the no-argument ErrorPopupThrowable.
        return when {
            value.isInvalidVoucherStatus -> ErrorPopupThrowable()
            value.isInvalidShareCode -> ErrorPopupThrowable(ErrorCodes.invalidShareCodeTitle, ErrorCodes.invalidShareCodeMessage)
            value.isVouchersCannotBeShared -> ErrorPopupThrowable(ErrorCodes.vouchersCannotBeSharedTitle, ErrorCodes.vouchersCannotBeSharedMessage)
            // Not-found and already-shared use the same voucher-unavailable title and differ only
            // in their message.
            value.isVoucherNotFound -> ErrorPopupThrowable(ErrorCodes.voucherUnavailableTitle, ErrorCodes.voucherNotFoundMessage)
            value.isVoucherAlreadyShared -> ErrorPopupThrowable(ErrorCodes.voucherUnavailableTitle, ErrorCodes.voucherAlreadySharedMessage)
            value.isSenderCannotAcceptReward -> ErrorPopupThrowable(ErrorCodes.senderCannotAcceptRewardTitle, ErrorCodes.senderCannotAcceptRewardMessage)
            value.isUnknownError -> ErrorPopupThrowable()
            value.isTooManyVouchersShared -> ErrorPopupThrowable(ErrorCodes.tooManyVouchersSharedTitle, ErrorCodes.tooManyVouchersSharedMessage)
            value.isNoRewardSelected -> ErrorPopupThrowable(ErrorCodes.noRewardSelectedTitle, ErrorCodes.noRewardSelectedMessage)
            else -> ErrorPopupThrowable()
        }
    }
}
