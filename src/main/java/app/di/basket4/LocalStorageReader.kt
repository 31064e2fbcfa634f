package app.di.basket4

import app.di.prefs.UserSessionStore
import app.text2.TextSupplier

/**
 * Supplies the session's first name as text, read afresh from the store on each call.
 */
class LocalStorageReader(private val localStorage: UserSessionStore) : TextSupplier {
    override fun execute() = localStorage.firstName
}
