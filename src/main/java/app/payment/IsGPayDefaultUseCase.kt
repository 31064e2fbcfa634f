package app.payment

import app.di.prefs.IsGooglePayDefaultStorage

internal class IsGPayDefaultUseCase(private val isGooglePayDefaultStorage: IsGooglePayDefaultStorage) {
    /**
     * Returns whatever the storage last held; GPayDefaultSetter writes the same storage.
     */
    fun isGooglePayDefault() = isGooglePayDefaultStorage.get()
}
