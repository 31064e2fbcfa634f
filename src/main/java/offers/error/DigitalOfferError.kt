/*
 * Defines the offer error kinds, each with a readable description string. The named kinds are
 * singleton objects, while UnknownError is a class that keeps the raw code only inside its
 * description.
 */
package offers.error

/**
 * Error kinds carried by ObnoTiaException; each known kind is a singleton, so "is" checks
 * identify it.
 */
open class DigitalOfferError(val description: String) {
    object VoucherNotFound : DigitalOfferError("Voucher not found")
    object VouchersCannotBeShared : DigitalOfferError("Vouchers cannot be shared")
    object TooManyVouchersShared : DigitalOfferError("Too many vouchers shared")
    object VoucherAlreadyShared : DigitalOfferError("Voucher already shared")
    object VouchersCannotBeUsedTogether : DigitalOfferError("Vouchers can't be used together")
    object OfferAlreadyAccepted : DigitalOfferError("Offer has been already accepted")
    object InvalidShareCode : DigitalOfferError("Invalid voucher share code")
    object InvalidVoucherStatus : DigitalOfferError("Invalid voucher status")
    object SenderCannotAcceptReward : DigitalOfferError("Sender cannot accept reward")
    object NoRewardSelected : DigitalOfferError("No reward selected")
    /**
     * Each code makes a new instance with default identity equality. An is-check matches every
     * unknown code, but == only matches the same instance.
     */
    class UnknownError(code: String) : DigitalOfferError("Unknown error, code=$code")
}
