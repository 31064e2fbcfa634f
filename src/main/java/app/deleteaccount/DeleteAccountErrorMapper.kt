/*
 * Turns any account-deletion error into an ErrorPopupThrowable with the shared error title. Its
 * text is the no-internet description when the cause reports no connection, and the generic
 * description otherwise.
 */
package app.deleteaccount

import app.mapping.Mapper
import app.resources4.ErrorCodes
import javax.inject.Inject
import offers.error.ErrorPopupThrowable
import uk.co.renmerex.coremodule.domain.exception.isNoInternet

class DeleteAccountErrorMapper @Inject constructor() : Mapper<Throwable, Throwable> {

    override fun map(value: Throwable): Throwable =
        if (value.isNoInternet) {
            ErrorPopupThrowable(ErrorCodes.ERROR_TITLE, ErrorCodes.NO_INTERNET_DESCRIPTION)
        } else {
            ErrorPopupThrowable(ErrorCodes.ERROR_TITLE, ErrorCodes.GENERIC_DESCRIPTION)
        }
}
