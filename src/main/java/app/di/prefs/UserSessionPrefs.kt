/*
 * Backs the user session in one SharedPreferences instance. Plain strings and flags are read and
 * written directly. Register data, the previous placed order and the last sent user metadata are
 * stored as JSON strings through MoshiModelSerialiser. Deeplink route storage is delegated to
 * DeeplinkRoutePreferences built on the same preferences. clearSession first removes the
 * registration keys and then the broader set in clearAllPrefs, each in its own edit.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.di.providers.DeeplinkRoutePreferences
import app.di.providers.DeeplinkRouteStorage
import app.register.RegisterData
import app.storage.MoshiModelSerialiser
import app.usermeta.LastSentUserMetaData
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import javax.inject.Inject

/**
 * Delegation routes every DeeplinkRouteStorage member to a separate DeeplinkRoutePreferences
 * instance, created once per UserSessionPrefs and sharing its sharedPreferences.
 */
class UserSessionPrefs @Inject constructor(
    private val moshiModelSerialiser: MoshiModelSerialiser,
    private val sharedPreferences: SharedPreferences
) : UserSessionStore, DeeplinkRouteStorage by DeeplinkRoutePreferences(sharedPreferences) {

    /**
     * Null when absent; clearDeepLinkCode and clearAllPrefs both remove it.
     */
    override var deepLinkCode: String?
        get() = sharedPreferences.getString(CODE_FROM_DEEP_LINK_KEY, null)
        set(value) = sharedPreferences.edit { putString(CODE_FROM_DEEP_LINK_KEY, value) }

    /**
     * A missing key returns the empty default, so cardNumber reads as empty after clearSession
     * instead of throwing.
     */
    override var cardNumber: String
        get() = requireNotNull(sharedPreferences.getString(CARD_NUMBER_KEY, ""))
        set(value) = sharedPreferences.edit { putString(CARD_NUMBER_KEY, value) }

    /**
     * Nothing in this class writes this key; only clearRegistrationData removes it.
     */
    override val registrationCardNumber: String
        get() = requireNotNull(sharedPreferences.getString(REGISTRATION_CARD_NUMBER_KEY, ""))

    override var email: String
        get() = requireNotNull(sharedPreferences.getString(EMAIL_KEY, ""))
        set(value) = sharedPreferences.edit { putString(EMAIL_KEY, value) }

    /**
     * clearSession leaves this key in place; only clearLoginEmail removes it.
     */
    override var loginEmail: String
        get() = requireNotNull(sharedPreferences.getString(LOGIN_EMAIL, ""))
        set(value) = sharedPreferences.edit { putString(LOGIN_EMAIL, value) }

    /**
     * Assigning null removes the key, as clearSerializedCart and clearAllPrefs do.
     */
    override var serializedCart: String?
        get() = sharedPreferences.getString(SERIALIZED_CART, null)
        set(value) = sharedPreferences.edit { putString(SERIALIZED_CART, value) }

    override var lastFcmTokenToMagento: String?
        get() = sharedPreferences.getString(LAST_SENT_FCM_TOKEN_TO_MAGENTO, null)
        set(value) = sharedPreferences.edit { putString(LAST_SENT_FCM_TOKEN_TO_MAGENTO, value) }

    override var promoCode: String?
        get() = sharedPreferences.getString(PROMO_CODE_KEY, null)
        set(value) {
            // Null or empty values are ignored, so promoCode = "" keeps the earlier code; only
            // clearAllPrefs removes it.
            if (!value.isNullOrEmpty()) {
                sharedPreferences.edit { putString(PROMO_CODE_KEY, value) }
            }
        }

    /**
     * Deserialised on each read, so each get builds a new object; an absent key gives null without
     * calling fromJson, while the setter passes even null to toJson.
     */
    override var registerData: RegisterData?
        get() = sharedPreferences.getString(REGISTER_DATA_KEY, null)?.let { moshiModelSerialiser.fromJson(it, RegisterData::class.java) }
        set(value) = sharedPreferences.edit { putString(REGISTER_DATA_KEY, moshiModelSerialiser.toJson(value)) }

    override var firstName: String
        get() = requireNotNull(sharedPreferences.getString(FIRST_NAME, ""))
        set(value) = sharedPreferences.edit { putString(FIRST_NAME, value) }

    /**
     * Not among the keys that clearSession removes, so it survives sign-out.
     */
    override var dynamicDeepLink: String?
        get() = sharedPreferences.getString(DYNAMIC_DEEP_LINK, null)
        set(value) = sharedPreferences.edit { putString(DYNAMIC_DEEP_LINK, value) }

    /**
     * Unlike registerData, the possibly-null string goes straight to fromJson, so an absent key
     * yields whatever fromJson returns for null.
     */
    override var previousPlacedOrder: PlacedOrder?
        get() = moshiModelSerialiser.fromJson(sharedPreferences.getString(PREVIOUS_PLACED_ORDER, null), PlacedOrder::class.java)
        set(value) = sharedPreferences.edit { putString(PREVIOUS_PLACED_ORDER, moshiModelSerialiser.toJson(value)) }

    override var lastUserMetadata: LastSentUserMetaData?
        get() = moshiModelSerialiser.fromJson(sharedPreferences.getString(LAST_SENT_USER_METADATA_TO_COMARCH, null), LastSentUserMetaData::class.java)
        set(value) = sharedPreferences.edit { putString(LAST_SENT_USER_METADATA_TO_COMARCH, moshiModelSerialiser.toJson(value)) }

    /**
     * Write-only here: no getter reads CUSTOMER_ID_KEY, and clearAllPrefs removes it.
     */
    override fun setCustomerId(value: String) {
        sharedPreferences.edit { putString(CUSTOMER_ID_KEY, value) }
    }

    override fun clearSession() {
        // Runs two separate edit blocks, so the removals are applied as two batches rather than
        // one.
        clearRegistrationData()
        clearAllPrefs()
    }

    /**
     * Removes only the registration keys and leaves the other session values.
     */
    override fun clearRegistrationData() {
        sharedPreferences.edit {
            remove(REGISTER_DATA_KEY)
            remove(REGISTRATION_CARD_NUMBER_KEY)
        }
    }

    override fun clearLoginEmail() {
        sharedPreferences.edit {
            remove(LOGIN_EMAIL)
        }
    }

    override fun clearSerializedCart() {
        sharedPreferences.edit {
            remove(SERIALIZED_CART)
        }
    }

    /**
     * Only ever writes true; clearNotificationPrompt and clearAllPrefs remove the key instead of
     * writing false.
     */
    override fun enableNotificationPrompt() {
        sharedPreferences.edit {
            putBoolean(NOTIFICATION_PROMPT, true)
        }
    }

    override fun clearNotificationPrompt() {
        sharedPreferences.edit {
            remove(NOTIFICATION_PROMPT)
        }
    }

    override fun clearDeepLinkCode() {
        sharedPreferences.edit { remove(CODE_FROM_DEEP_LINK_KEY) }
    }

    /**
     * Public, so callers can drop the session keys without touching registration data; all
     * removals in this block are applied together.
     */
    fun clearAllPrefs() {
        sharedPreferences.edit {
            remove(CUSTOMER_ID_KEY)
            remove(CARD_NUMBER_KEY)
            remove(EMAIL_KEY)
            // Some keys removed here, such as this one, LAST_SENT_FCM_TOKEN_TO_COMARCH,
            // LAST_POINTS_UPDATED_TIME, POINTS_KEY and POINTS_VALUE, have no accessor in this
            // class.
            remove(FCM123_ISSUE_KEY)
            remove(FIRST_NAME)
            remove(LAST_SENT_FCM_TOKEN_TO_COMARCH)
            remove(LAST_SENT_FCM_TOKEN_TO_MAGENTO)
            remove(LAST_SENT_USER_METADATA_TO_COMARCH)
            remove(LAST_POINTS_UPDATED_TIME)
            remove(NOTIFICATION_PROMPT)
            remove(POINTS_KEY)
            remove(POINTS_VALUE)
            remove(PREVIOUS_PLACED_ORDER)
            remove(PROMO_CODE_KEY)
            remove(SERIALIZED_CART)
            remove(CODE_FROM_DEEP_LINK_KEY)
        }
    }

    companion object {
        /**
         * These strings are the stored names; renaming one leaves data already saved under the old
         * name unread and never removed.
         */
        private const val CUSTOMER_ID_KEY = "CUSTOMERID"
        private const val CARD_NUMBER_KEY = "CARD_NUMBER"
        private const val REGISTRATION_CARD_NUMBER_KEY = "REGISTRATION_CARD_NUMBER_KEY"
        private const val FIRST_NAME = "FIRST_NAME"
        /**
         * A public non-const val, unlike the private constants, so it can be read from outside the
         * class.
         */
        val POINTS_VALUE = "POINTS_VALUE_GBP_KEY"
        private const val POINTS_KEY = "POINTS_KEY"
        private const val LAST_POINTS_UPDATED_TIME = "LAST_POINTS_UPDATED_TIME"
        private const val EMAIL_KEY = "EMAIL"
        private const val LOGIN_EMAIL = "LOGIN_EMAIL"
        private const val REGISTER_DATA_KEY = "REGISTER_DATA_KEY"
        private const val PROMO_CODE_KEY = "PROMO_CODE"
        private const val PREVIOUS_PLACED_ORDER = "PREVIOUS_PLACED_ORDER_KEY"
        private const val FCM123_ISSUE_KEY = "FCM123_ISSUE"
        private const val NOTIFICATION_PROMPT = "NOTIFICATION_PROMPT"
        private const val DYNAMIC_DEEP_LINK = "DYNAMIC_DEEP_LINK"
        private const val CODE_FROM_DEEP_LINK_KEY = "CODE_FROM_DEEP_LINK"
        private const val SERIALIZED_CART = "SERIALIZED_CART"
        private const val LAST_SENT_FCM_TOKEN_TO_MAGENTO = "LAST_SENT_FCM_TOKEN_TO_MAGENTO"
        private const val LAST_SENT_FCM_TOKEN_TO_COMARCH = "LAST_SENT_FCM_TOKEN_TO_COMARCH"
        private const val LAST_SENT_USER_METADATA_TO_COMARCH = "LAST_SENT_USER_METADATA_TO_COMARCH"
    }
}
