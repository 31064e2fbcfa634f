package app.payment

import app.di.prefs.IsGooglePayDefaultStorage

internal class GPayDefaultSetter(private val isGooglePayDefaultStorage: IsGooglePayDefaultStorage) {

    fun setDefault(isDefault: Boolean) {
        // Persists the choice that IsGPayDefaultUseCase later reads.
        isGooglePayDefaultStorage.set(isDefault)
    }
}
