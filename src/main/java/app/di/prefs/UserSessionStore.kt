/*
 * Declares the user session contract. It joins session, cart and deeplink route storage with
 * profile fields, JSON-backed models and targeted clear operations.
 */
package app.di.prefs

import app.di.providers.DeeplinkRouteStorage
import app.register.RegisterData
import app.storage.CartStorage
import app.storage.SessionStorage
import app.usermeta.LastSentUserMetaData
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

interface UserSessionStore : SessionStorage, CartStorage, DeeplinkRouteStorage {
    /**
     * Read-only in the contract, so callers can only remove it, through clearRegistrationData.
     */
    val registrationCardNumber: String
    var email: String
    var loginEmail: String
    var firstName: String
    var serializedCart: String?
    var registerData: RegisterData?
    var lastFcmTokenToMagento: String?
    var promoCode: String?
    var deepLinkCode: String?
    var dynamicDeepLink: String?
    var previousPlacedOrder: PlacedOrder?
    var lastUserMetadata: LastSentUserMetaData?
    fun setCustomerId(value: String)
    fun clearSerializedCart()
    fun clearRegistrationData()
    fun clearLoginEmail()
    fun clearNotificationPrompt()
    fun clearDeepLinkCode()
    /**
     * The contract sets no order; UserSessionPrefs clears registration data first and then its
     * other session keys.
     */
    fun clearSession()
}
