/*
 * Reads from the preference store whether the user chose Google Pay as the default payment method.
 */
package app.payment

import app.di.prefs.GpayDefaultPaymentStore
import javax.inject.Inject

class IsGPayDefaultUseCase @Inject constructor(private val isGooglePayDefaultStorage: GpayDefaultPaymentStore) {
    fun isGooglePayDefault() = isGooglePayDefaultStorage.isGpayDefaultPaymentMethod()
}
