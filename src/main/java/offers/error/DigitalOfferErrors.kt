package offers.error

import uk.co.renmerex.coremodule.obnotia.exception.ObnoTiaException

/**
 * Each of these flags is false for any Throwable that is not a ObnoTiaException or whose
 * error is null.
 */
val Throwable.isVoucherNotFound: Boolean get() = this.errorCode() is DigitalOfferError.VoucherNotFound

val Throwable.isVouchersCannotBeShared: Boolean get() = this.errorCode() is DigitalOfferError.VouchersCannotBeShared

val Throwable.isTooManyVouchersShared: Boolean get() = this.errorCode() is DigitalOfferError.TooManyVouchersShared

val Throwable.isVoucherAlreadyShared: Boolean get() = this.errorCode() is DigitalOfferError.VoucherAlreadyShared

val Throwable.isVouchersCannotBeUsedTogether: Boolean
    get() = this.errorCode() is DigitalOfferError.VouchersCannotBeUsedTogether

val Throwable.isOfferAlreadyAccepted: Boolean get() = this.errorCode() is DigitalOfferError.OfferAlreadyAccepted

val Throwable.isInvalidShareCode: Boolean get() = this.errorCode() is DigitalOfferError.InvalidShareCode

val Throwable.isInvalidVoucherStatus: Boolean get() = this.errorCode() is DigitalOfferError.InvalidVoucherStatus

val Throwable.isSenderCannotAcceptReward: Boolean get() = this.errorCode() is DigitalOfferError.SenderCannotAcceptReward

val Throwable.isNoRewardSelected: Boolean get() = this.errorCode() is DigitalOfferError.NoRewardSelected

val Throwable.isUnknownError: Boolean get() = this.errorCode() is DigitalOfferError.UnknownError

/**
 * Null when the receiver is not a ObnoTiaException, which makes every is-check false.
 */
private fun Throwable.errorCode(): DigitalOfferError? {
    return (this as? ObnoTiaException)?.error
}
