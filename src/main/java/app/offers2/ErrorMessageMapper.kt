/*
 * Turns a Throwable into the message text shown to the user. The `when` tests its branches top to
 * bottom and the first match wins. Offer errors give the error's own description, an
 * AkamaiException gives its errorDescription, and no-internet gives the domain error's
 * description. An HttpException with a 4xx or 5xx status gives its numeric code as text, and
 * anything else gives a fixed fallback.
 */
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
import uk.co.renmerex.coremodule.akamai.AkamaiException
import uk.co.renmerex.coremodule.common.exception.HttpException
import uk.co.renmerex.coremodule.obnotia.exception.ObnoTiaException
import uk.co.renmerex.coremodule.domain.exception.DomainException
import uk.co.renmerex.coremodule.domain.exception.isNoInternet

class ErrorMessageMapper : Mapper<Throwable, String> {
    override fun map(value: Throwable): String {
        // Branch order matters. A Throwable for which several of these flags are true gets the
        // text from the earliest matching branch.
        return when {
            // Each of these checks is followed by a cast to ObnoTiaException, so they must
            // only match that type or the cast throws.
            value.isSenderCannotAcceptReward -> (value as ObnoTiaException).error.description
            value.isInvalidShareCode -> (value as ObnoTiaException).error.description
            value.isVoucherAlreadyShared -> (value as ObnoTiaException).error.description
            value.isOfferAlreadyAccepted -> (value as ObnoTiaException).error.description
            value.isVoucherNotFound -> (value as ObnoTiaException).error.description
            value.isVouchersCannotBeShared -> (value as ObnoTiaException).error.description
            value.isVouchersCannotBeUsedTogether -> (value as ObnoTiaException).error.description
            value.isInvalidVoucherStatus -> (value as ObnoTiaException).error.description
            value.isTooManyVouchersShared -> (value as ObnoTiaException).error.description
            value.isUnknownError -> (value as ObnoTiaException).error.description
            // This is a type check, so no cast is needed. It is reached only when none of the
            // offer flags above matched.
            value is AkamaiException -> value.errorDescription
            // The no-internet error is named by its description.
            value.isNoInternet -> (value as DomainException).error.description
            // Example: an HttpException with code 404 maps to "404", while code 302 or 600 falls
            // through to "Unknown error".
            value is HttpException && value.code in 400..599 -> value.code.toString()
            else -> "Unknown error"
        }
    }
}
