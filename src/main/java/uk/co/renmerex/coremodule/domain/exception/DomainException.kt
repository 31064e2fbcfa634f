/*
 * Wraps one case from a closed set of errors in an IOException that can be serialized and
 * parcelled. The exception message is the chosen case's description.
 */
package uk.co.renmerex.coremodule.domain.exception

import android.os.Parcelable
import java.io.IOException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DomainException(
    val error: Error,
) : IOException(error.description), Parcelable {

    @Serializable
    sealed class Error(val description: String) : Parcelable {

        @Serializable
        @Parcelize
        data class GooglePlayServiceConnectionFailed(val connectionResult: Int) : Error(
            description = "Google Play Services connection failed, Status.ConnectionResult value is $connectionResult"
        ) {
            @Suppress("unused")
            companion object
        }

        @Serializable
        @Parcelize
        object NoInternet : Error("No internet connection")

        @Serializable
        @Parcelize
        object ParseException : Error("Failed to parse date")

        @Serializable
        @Parcelize
        object SavingRegisteredFcmTokenFailed : Error("Failed to save registered fcm token")

        @Suppress("unused")
        companion object
    }

    @Suppress("unused")
    companion object
}
