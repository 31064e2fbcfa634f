/*
 * Receives card validation outcomes: either an exception, or strings keyed by SessionKey for
 * individual fields.
 */
package checkout.callback

import payment.card.SessionKey

import com.worldpay.access.checkout.client.api.exception.AccessCheckoutException

interface CardValidationCallback {
    fun onError(exception: AccessCheckoutException)
    fun onFieldErrors(fieldState : Map<SessionKey, String>)
}
