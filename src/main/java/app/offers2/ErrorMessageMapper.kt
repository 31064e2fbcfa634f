package app.offers2

import offers.error.isInvalidShareCode
import offers.error.isInvalidVoucherStatus
import offers.error.isOfferAlreadyAccepted
import offers.error.isSenderCannotAcceptReward
import offers.error.isTooManyVouchersShared
import offers.error.isUnknownError
import offers.error.isVoucherAlreadyShared
import offers.error.isVoucherNotFound
import offers.error.isVouchersCannotBeShared
import offers.error.isVouchersCannotBeUsedTogether
import app.mapping.Mapper
import app.network.isClientError
import app.network.isServerError
import uk.co.renmerex.coremodule.akamai.AkamaiException
import uk.co.renmerex.coremodule.common.exception.HttpException
import uk.co.renmerex.coremodule.obnotia.exception.ObnoTiaException
import uk.co.renmerex.coremodule.domain.exception.DomainException
import uk.co.renmerex.coremodule.domain.exception.isNoInternet

/**
 * Turns a failure into the text shown to the user; order matters because the first matching branch
 * wins.
 */
class ErrorMessageMapper : Mapper<Throwable, String> {
    override fun map(value: Throwable): String {
        return when {
            // Each of these checks is followed by a cast to ObnoTiaException, so they must
            // only match that type or the cast throws.
            value.isSenderCannotAcceptReward() -> (value as ObnoTiaException).error.errorMessage
            value.isInvalidShareCode() -> (value as ObnoTiaException).error.errorMessage
            value.isVoucherAlreadyShared() -> (value as ObnoTiaException).error.errorMessage
            value.isOfferAlreadyAccepted() -> (value as ObnoTiaException).error.errorMessage
            value.isVoucherNotFound() -> (value as ObnoTiaException).error.errorMessage
            value.isVouchersCannotBeShared() -> (value as ObnoTiaException).error.errorMessage
            value.isVouchersCannotBeUsedTogether() -> (value as ObnoTiaException).error.errorMessage
            value.isInvalidVoucherStatus() -> (value as ObnoTiaException).error.errorMessage
            value.isTooManyVouchersShared() -> (value as ObnoTiaException).error.errorMessage
            value.isUnknownError() -> (value as ObnoTiaException).error.errorMessage
            // Checked before the network cases so its own reason is shown rather than a bare
            // status code.
            value is AkamaiException -> value.reason
            // Returns the error code, not a readable message.
            value.isNoInternet() -> (value as DomainException).error.errorCode
            // For HTTP failures only the numeric status is returned, for example "503".
            value.isServerError() || value.isClientError() -> (value as HttpException).statusCode.toString()
            else -> "Unknown error"
        }
    }
}
