/*
 * Defines the set of analytics screens: each nested type fixes a screen name and builds a
 * parameter map from its constructor arguments, handing both to the ScreenState constructor, which
 * exposes them as the AnalyticsScreen value and params. Parameterless screens are singleton
 * objects, while screens with per-visit data are data classes or plain classes whose map is built
 * once, at construction. Some maps are built inline and others come from summarizeItems or the
 * contactless mappers.
 */
package analytics3

import analytics.AnalyticsScreen
import app.cart.CartLineItem
import app.contactless.ContactlessAvailabilityMapper
import app.contactless.ContactlessOrderMapper
import app.support.summarizeItems
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter

/**
 * Open so the nested screens can extend it; params defaults to an empty map, so a screen that
 * passes only a name reports no extra parameters.
 */
open class ScreenState(
    override val value: String,
    override val params: Map<String, String> = emptyMap()
) : AnalyticsScreen {
    object AddPaymentCard : ScreenState("Add Payment Card")
    /**
     * Being a data class, two Basket screens are equal only when their product lists are equal;
     * the inherited value and params take no part in that comparison.
     */
    data class Basket(val products: List<CartLineItem> = emptyList()) :
        ScreenState("Order Summary", mapOf("&&events" to "scView", "&&products" to products.summarizeItems()))

    object SelectFulfilmentOption : ScreenState("Select fulfilment option")

    object ChangeEmail : ScreenState("Change Email")
    object ChangePassword : ScreenState("Change Password")

    object ClickServePopUpScreen : ScreenState("Click Serve Pop Up Screen")
    object ClickServeDetails : ScreenState("Click Serve Details")
    object ClickServeOverview : ScreenState("Click Serve Overview")

    /**
     * A null timeslot gives an empty map, so the selectedTimeslot key is left out rather than sent
     * with a placeholder value.
     */
    data class ConfirmPreOrderTimeSlot(
        val selectedTimeslot: String?,
    ) : ScreenState("Confirmed PreOrder Timeslot", selectedTimeslot?.let { mapOf("selectedTimeslot" to it) } ?: emptyMap())

    object QuaviNor2 : ScreenState("Contact Preferences")
    /**
     * The Boolean is turned into text, so availability is reported as "true" or "false" next to
     * the other string fields.
     */
    data class ContactlessExpressCustomisation(
        val machineId: String,
        val siteId: String,
        val productId: String,
        val auditIdTemplate: String,
        val isAvailable: Boolean,
        val missingDescription: String
    ) : ScreenState(
        "Express Customization",
        mapOf(
            "machineId" to machineId,
            "siteId" to siteId,
            "id" to productId,
            "auditIdTemplate" to auditIdTemplate,
            "availability" to isAvailable.toString(),
            "missingDescription" to missingDescription
        )
    )

    object OnSitePickUpInstructions : ScreenState("On Site Pick Up Instructions")
    object OnSitePickUpPoints : ScreenState("On Site Pick Up Points")

    object AccountDeletion : ScreenState("Account Deletion")

    /**
     * The product is prefixed with a semicolon, so "Latte" is reported under &&products as
     * ";Latte".
     */
    class EditProductDetails(product: String) : ScreenState("Edit Product Details",
        mapOf("&&products" to ";$product")) {

        // Any two EditProductDetails instances compare equal whatever product they were built
        // with, and hashCode returns the class hash to match, so hashed collections treat every
        // such screen as one entry.
        override fun equals(other: Any?): Boolean {
            return this::class.java == other?.javaClass
        }

        override fun hashCode(): Int {
            return this::class.java.hashCode()
        }
    }

    object ExpressScanConfirmation : ScreenState("Express Scan Confirmation")
    data class ExpressMachineOffline(
        val machineId: String, val siteId: String,
    ) : ScreenState("Express Machine Offline",
        mapOf("machineId" to machineId,"siteId" to siteId))

    object ExpressMenu : ScreenState("Express Menu")
    data class ExpressMenuError(val errorCode: String) :
        ScreenState("Express Menu Error", mapOf("code" to errorCode))

    /**
     * The whole menu-and-machine pair goes to ContactlessAvailabilityMapper, whose result becomes
     * params unchanged; equality compares the pair itself.
     */
    data class ExpressMenuLoaded(val menuAndDataPair: Pair<List<ContactlessMenuAdapter.MenuItem2>, ExpressMachineData>) :
        ScreenState("Express Menu Loaded", ContactlessAvailabilityMapper.map(menuAndDataPair))

    data class ExpressOrderError(val errorCode: String, val machineId: String, val siteId: String) :
        ScreenState("Express Order Error", mapOf("code" to errorCode, "machineId" to machineId, "siteId" to siteId))

    data class ExpressOrderSending(val machineId: String, val siteId: String)
        : ScreenState("Express Order Sending", mapOf("machineId" to machineId, "siteId" to siteId))

    /**
     * ExpressOrderSent and ExpressPlaceCup pass the same order through ContactlessOrderMapper, so
     * they report the same parameters under different screen names.
     */
    data class ExpressOrderSent(val contactlessOrder: ContactlessOrder) :
        ScreenState("Express Order Sent", ContactlessOrderMapper.map(contactlessOrder))

    data class ExpressPlaceCup(val contactlessOrder: ContactlessOrder) :
        ScreenState("Express Place Cup", ContactlessOrderMapper.map(contactlessOrder))
    object ExpressTimeout : ScreenState("Express Timeout")

    object ForgotPassword : ScreenState("Forgot Password")

    object GamificationExpired : ScreenState("Gamification Expired")
    object GamificationErrorRetry : ScreenState("Gamification Error Retry")
    object GamificationInstructions : ScreenState("Gamification Instructions")
    object GamificationLoading : ScreenState("Gamification Loading")
    object GamificationLose : ScreenState("Gamification Lose")
    object GamificationPlayLater : ScreenState("Gamification Play Later")
    object GamificationWin : ScreenState("Gamification Win")

    object InviteYourFriends : ScreenState("Invite Your Friends")

    object LogIn : ScreenState("Log In")

    object MachineScanSelection : ScreenState("Machine Scan Selection")

    data class OrderDetails(val fulfilmentMethod: String, val status: String) :
        ScreenState("Order Details", mapOf("method" to fulfilmentMethod, "status" to status))

    object OrderMenu : ScreenState("Order Menu")


    /**
     * Besides the semicolon-prefixed product, this screen adds the prodView event and availability
     * as "true" or "false"; like EditProductDetails, all instances compare equal and share one
     * hash.
     */
    class OrderProductDetails(product: String, isAvailable: Boolean) :
        ScreenState("Order Product Details", mapOf("&&events" to "prodView", "&&products" to ";$product", "availability" to isAvailable.toString())) {

        override fun equals(other: Any?): Boolean {
            return this::class.java == other?.javaClass
        }

        override fun hashCode(): Int {
            return this::class.java.hashCode()
        }

    }

    object OrderSelection : ScreenState("Order Selection")

    /**
     * Unlike ConfirmPreOrderTimeSlot, a null storeId is not dropped: toString turns it into the
     * text "null" under the storeId key.
     */
    data class OttOverview(val storeId: String?) : ScreenState("Order to Table Instructions", mapOf("storeId" to storeId.toString()))
    data class OttSelection(val storeId: String) : ScreenState("Order to Table Selection", mapOf("storeId" to storeId))

    object ScaWebView : ScreenState("SCA Web View")

    object PaymentCards : ScreenState("Payment Cards")

    object Receipt : ScreenState("Receipt")
    object RegistrationCustomerDetails : ScreenState("Registration Customer Details")

    object RegistrationMarketingPopUp : ScreenState("Registration Marketing Pop Up")

    object SelectPaymentCardModal: ScreenState("Select Payment Card Modal")

    /**
     * The voucher list is joined with the default ", " separator, so ["A", "B"] is reported as "A,
     * B".
     */
    data class VoucherSelectedUnusedPopupAppear(
        val selectedVouchers: List<String>
    ) : ScreenState(
        "Unused Rewards Pop-up",
        mapOf(
            "voucher_selected_unused" to selectedVouchers.joinToString()
        )
    )
}
