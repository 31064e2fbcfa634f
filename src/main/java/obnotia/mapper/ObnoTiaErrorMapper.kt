/*
 * Maps a backend error response to an exception by matching its code against a fixed list of
 * voucher and offer errors.
 */
package obnotia.mapper

import app.mapping.Mapper
import offers.error.DigitalOfferError
import uk.co.renmerex.coremodule.obnotia.exception.ObnoTiaException
import uk.co.renmerex.coremodule.obnotia.model.ObnoTiaErrorResponse

/**
 * Turns a backend error code into a ObnoTiaException; unrecognised codes keep their raw code
 * inside UnknownError.
 */
object ObnoTiaErrorMapper : Mapper<ObnoTiaErrorResponse, ObnoTiaException> {
    override fun map(value: ObnoTiaErrorResponse): ObnoTiaException {
        // Matching is exact and case-sensitive with no trimming, so "mwb0251" ends up in
        // UnknownError.
        val digitalOfferError = when (value.code) {
            "MWB0251" -> DigitalOfferError.VoucherNotFound
            "MWB0252" -> DigitalOfferError.VouchersCannotBeUsedTogether
            "MWB0253" -> DigitalOfferError.InvalidVoucherStatus
            "MWB0254" -> DigitalOfferError.VouchersCannotBeShared
            "MWB0255" -> DigitalOfferError.VoucherAlreadyShared
            "MWB0256" -> DigitalOfferError.InvalidShareCode
            "MWB0257" -> DigitalOfferError.SenderCannotAcceptReward
            "MWB0184" -> DigitalOfferError.OfferAlreadyAccepted
            else -> DigitalOfferError.UnknownError(value.code)
        }
        // The exception is only built and returned here, never thrown; the caller decides whether
        // to throw it.
        return ObnoTiaException(digitalOfferError)
    }
}
