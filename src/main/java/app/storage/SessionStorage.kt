/*
 * Declares one read-write card number and one call that switches the notification prompt on; this
 * interface gives no call to switch it off.
 */
package app.storage

/**
 * The signed-in session's values that the session store shares with its other users: the loyalty
 * card number ("" when there is none) and the notification prompt flag.
 * app.di.prefs.UserSessionStore extends it; UserSessionPrefs implements it.
 */
interface SessionStorage {
    var cardNumber: String
    fun enableNotificationPrompt()
}
