/*
 * Parcelable sealed set of contactless error cases, each tied to a message string resource, so a
 * case can travel in navigation arguments to the error screen.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.resources6.ResourceIdsSecondary
import kotlinx.parcelize.Parcelize

@Keep
sealed class ContactlessError(
    @StringRes open val errorMessageRes: Int,
) : Parcelable {
    @Parcelize
    object UnsupportedError : ContactlessError(ResourceIdsSecondary.cxUnsupportedError)

    @Parcelize
    object UnknownError : ContactlessError(ResourceIdsSecondary.cxPaymentError)

    /**
     * Only this case sets its message per instance and carries the failure plus a retry
     * destination.
     */
    @Parcelize
    data class NetworkError(
        val throwable: Throwable,
        val retryDestination: RetryDestination,
        @StringRes override val errorMessageRes: Int
    ) : ContactlessError(errorMessageRes), Parcelable
}
