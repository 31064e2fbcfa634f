package app.deleteaccount

import app.mapping.Mapper
import app.network.isNoInternetError
import app.resources4.ErrorCodes
import offers.error.ErrorPopupThrowable

/**
 * Every input maps to an error popup with the same title; only the description differs.
 */
class DeleteAccountErrorMapper : Mapper<Throwable, Throwable> {

    /**
     * Any error that is not a no-internet error gets the generic description.
     */
    override fun map(value: Throwable): Throwable =
        if (value.isNoInternetError()) {
            ErrorPopupThrowable(ErrorCodes.ERROR_TITLE, ErrorCodes.NO_INTERNET_DESCRIPTION)
        } else {
            ErrorPopupThrowable(ErrorCodes.ERROR_TITLE, ErrorCodes.GENERIC_DESCRIPTION)
        }
}
