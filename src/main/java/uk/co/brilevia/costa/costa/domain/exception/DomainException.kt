/*
 * Wraps one of a fixed set of domain errors in an IOException whose message is the chosen error's
 * text.
 */
package uk.co.brilevia.costa.costa.domain.exception

import java.io.IOException

class DomainException(val error: Error) : IOException(error.message) {

    /**
     * Sealed, so a when over its cases needs no else branch.
     */
    sealed class Error(val message: String){

        object NoInternetConnection : Error("No internet connection")

        object PlayServicesUnavailable : Error("Google Play Services must be updated or installed")

        object FcmTokenSaveFailure : Error("Failed to save registered fcm token")

    }
}
