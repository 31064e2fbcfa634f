/*
 * Replaces generic and popup cart errors with a new ErrorPopupThrowable and returns every other
 * throwable unchanged.
 */
package app.commerce.error

import app.mapping.Mapper

import offers.error.ErrorPopupThrowable

class CommerceErrorMapper : Mapper<Throwable, Throwable> {

    override fun map(value: Throwable) = when {

        value?.isGenericCartError() == true -> ErrorPopupThrowable()
        value?.isPopupCartError() == true -> ErrorPopupThrowable()

        else -> value
    }
}
