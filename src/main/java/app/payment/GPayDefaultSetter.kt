/*
 * Saves whether the user wants Google Pay as the default payment method in the preference store.
 */
package app.payment

import app.di.prefs.GpayDefaultPaymentStore
import javax.inject.Inject

class GPayDefaultSetter @Inject constructor(private val isGooglePayDefaultStorage: GpayDefaultPaymentStore) {

    fun setDefault(isDefault: Boolean) {
        isGooglePayDefaultStorage.setGpayDefaultPaymentMethod(isDefault)
    }
}
