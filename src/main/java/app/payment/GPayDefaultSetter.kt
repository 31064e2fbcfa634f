package app.payment

import app.di.prefs.GpayDefaultPaymentStore

class GPayDefaultSetter(private val isGooglePayDefaultStorage: GpayDefaultPaymentStore) {

    fun setDefault(isDefault: Boolean) {
        // Persists the choice that IsGPayDefaultUseCase later reads.
        isGooglePayDefaultStorage.setGpayDefaultPaymentMethod(isDefault)
    }
}
