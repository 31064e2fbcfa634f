/*
 * Returns the firstName held in the injected user session store, read again on each call.
 */
package app.di.basket4

import app.di.prefs.UserSessionStore
import app.text2.TextSupplier
import javax.inject.Inject

class LocalStorageReader @Inject constructor(private val localStorage: UserSessionStore) : TextSupplier {
    override fun execute() = localStorage.firstName
}
