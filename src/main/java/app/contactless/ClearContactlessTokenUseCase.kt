package app.contactless

/**
 * Drops the stored token, so a later read of it throws until a new one is saved.
 */
class ClearContactlessTokenUseCase(private val contactlessTokenStorage: ContactlessTokenStorage) {

    fun clearToken() {
        contactlessTokenStorage.clearToken()
    }
}
