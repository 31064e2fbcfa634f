package app.contactless

/**
 * Overwrites any token already held in the storage, so only the latest saved token is kept.
 */
class SaveContactlessTokenUseCase(private val contactlessTokenStorage: ContactlessTokenStorage) {

    fun saveToken(token: String) {
        contactlessTokenStorage.setToken(token)
    }
}
