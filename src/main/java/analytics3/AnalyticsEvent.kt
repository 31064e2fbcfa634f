/*
 * Defines a catalogue of analytics events, each a subclass or singleton of an open base class that
 * holds an event name and a parameter map and implements AnalyticsEvent2. Every subclass builds
 * its whole parameter map inside the super-constructor call, so an event's name and parameters are
 * fixed once it is constructed. Cart lines are turned into one value by summarizeItems,
 * contactless orders by ContactlessOrderMapper.map, and some booleans by the toInt or toFlag
 * extensions. The base equals and hashCode compare runtime class, name and params. They are not
 * final, so the data-class subclasses generate their own versions from their constructor
 * properties instead.
 */
package analytics3

import java.math.BigDecimal
import analytics.AnalyticsEvent2
import app.contactless.ContactlessOrderMapper
import app.support.summarizeItems
import app.cart.CartLineItem
import extensions.toFlag
import extensions.toInt
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder

/**
 * Base of every event. Params defaults to an empty map, which is what every object-style event
 * without a second argument carries.
 */
open class AnalyticsEvent(
    override val value: String,
    override val params: Map<String, Any> = mapOf()
) : AnalyticsEvent2 {

    private companion object

    /**
     * The "&&"-prefixed keys are kept exactly as written. Products go through summarizeItems, so
     * the map holds one summarized value rather than the list itself.
     */
    data class OrderCreated(
        private val purchaseId: String,
        private val products: List<CartLineItem>,
        private val paymentMethod: String
    ) : AnalyticsEvent(
        "ecommerce_purchase",
        mapOf(
            "&&events" to "purchase",
            "&&products" to products.summarizeItems(),
            "m.purchaseid" to purchaseId,
            "payment_method" to paymentMethod
        )
    )

    /**
     * A plain class, not a data class, so equality comes from the base class: two instances are
     * equal when both were built with the same hasCart.
     */
    class CartMigration(hasCart: Boolean) : AnalyticsEvent(
        "cart_migration",
        mapOf("has_cart" to hasCart)
    )

    /**
     * Currency comes first and has a default, so a caller that wants the default must name the
     * following arguments. The single currency fills both the subtotal and the total currency
     * keys. Voucher lists are joined with joinToString's default ", " separator, so ["A","B"]
     * becomes "A, B" and an empty list becomes "".
     */
    data class PleasePayShown(
        private val currency: String = "GBP",
        private val totalValue: String,
        private val subtotalValue: String,
        private val potentialLoyaltyEarned: String,
        private val products: List<CartLineItem>,
        private val selectedUsedVouchers: List<String>,
        private val selectedUnusedVouchers: List<String>
    ) : AnalyticsEvent(
        "please_pay_shown",
        mapOf(
            "subtotal_currency" to currency,
            "total_currency" to currency,
            "subtotal_value" to subtotalValue,
            "total_value" to totalValue,
            "potential_loyalty_earned" to potentialLoyaltyEarned,
            "&&products" to products.summarizeItems(),
            "vouchers_selected_used" to selectedUsedVouchers.joinToString(),
            "vouchers_selected_unused" to selectedUnusedVouchers.joinToString()
        )
    )

    /**
     * The selected vouchers are flattened into one comma-separated string in the same way as in
     * PleasePayShown.
     */
    data class PleasePayNotShown(
        private val errorCode: String,
        private val products: List<CartLineItem>,
        private val selectedVouchers: List<String>
    ) : AnalyticsEvent(
        "failed_to_show_please_pay",
        mapOf(
            "code" to errorCode,
            "vouchers_selected" to selectedVouchers.joinToString(),
            "&&products" to products.summarizeItems()
        )
    )

    /**
     * Has no primary constructor. The first secondary constructor hands a name and map straight to
     * the base, and the other two delegate to it with the name fixed to "points_redemption".
     */
    class PointsRedemption : AnalyticsEvent {
        constructor(value: String, params: Map<String, Any>) : super(value, params)

        // The boolean is converted by the toInt extension before it is stored under "redemption".
        constructor(isRedeeming: Boolean) : this(
            "points_redemption",
            mapOf("redemption" to isRedeeming.toInt())
        )

        // Here value is a BigDecimal stored under the "value" key, not the event name. BigDecimal
        // equality also compares scale, so events built from 1.0 and 1.00 are not equal under the
        // base equals.
        constructor(value: BigDecimal, discount: BigDecimal) : this(
            "points_redemption",
            mapOf("value" to value, "discount" to discount)
        )
    }

    /**
     * Object events are singletons with the default empty params. Comparing one with itself
     * succeeds at the reference check in equals.
     */
    object ClearCart : AnalyticsEvent("clear_cart")

    object UberEatsStartOrderTap : AnalyticsEvent("uber_eats_start_order_tap")

    object DeliverooStartOrderTap : AnalyticsEvent("deliveroo_start_order_tap")

    object JustEatStartOrderTap : AnalyticsEvent("just_eat_start_order_tap")

    object ScanLeafletLoyalty : AnalyticsEvent("scan_leaflet_loyalty")

    /**
     * The constructor argument is kept as a private property, but since this is not a data class,
     * equality still depends only on the name and map held by the base class.
     */
    class FulfilmentMethodChanged(private val fulfilmentMethod: String) : AnalyticsEvent(
        "fulfilment_method_changed",
        mapOf("method" to fulfilmentMethod)
    )

    object RequestReviewPrompt : AnalyticsEvent("request_review_prompt")

    object ScanSelectLoyalty : AnalyticsEvent("scan_select_loyalty")

    object ScanSelectContactless : AnalyticsEvent("scan_select_contactless")

    object ClickServeDetailsContinueTap : AnalyticsEvent("click_serve_details_continue_tap")

    object ClickServeStoreFindTap : AnalyticsEvent("click_serve_store_find_tap")

    object OnSitePickUpStoreFindTap : AnalyticsEvent("on_site_pick_up_store_find_tap")

    /**
     * The usingGPay flag is reported under the "wallet_payment" key, with the fulfilment method
     * under "method".
     */
    data class BasketPlaceOrder(
        private val fulfilmentMethod: String,
        private val usingGPay: Boolean
    ) : AnalyticsEvent(
        "place_order",
        mapOf("method" to fulfilmentMethod, "wallet_payment" to usingGPay)
    )

    object UpdateAppSettings : AnalyticsEvent("update_app_settings")

    /**
     * The event name mixes upper and lower case and is sent exactly as written.
     */
    data class OtreDrinkUnavailable(private val missingDrinkAttributes: String) : AnalyticsEvent(
        "OTRE_drink_unavailable",
        mapOf("missing_drink_attributes" to missingDrinkAttributes)
    )

    /**
     * A ";" is put in front of both category and product. For example, category "Hot" and product
     * "Latte" become ";Hot" and ";Latte", next to the fixed "&&events" value "scAdd".
     */
    class AddToCart(category: String, product: String) : AnalyticsEvent(
        "add_to_cart",
        mapOf(
            "&&events" to "scAdd",
            "&&categoryName" to ";$category",
            "&&products" to ";$product"
        )
    )

    /**
     * Unlike AddToCart, the category is stored without the ";" prefix and under a key with no
     * "&&".
     */
    class MenuCategorySelected(category: String) : AnalyticsEvent(
        "menu_category_selected",
        mapOf("categoryName" to category)
    )

    /**
     * All selected voucher names go into a single "name" value joined by ", ".
     */
    data class CollectVouchersApplied(private val selectedVouchers: List<String>) : AnalyticsEvent(
        "collect_apply_voucher",
        mapOf("name" to selectedVouchers.joinToString())
    )

    object ContactlessCodeRecognized : AnalyticsEvent("contactless_code_recognized")

    object QrCodeRecognized : AnalyticsEvent("qr_code_recognized")

    object SilentNotificationTrack : AnalyticsEvent("silent_notification_track")

    /**
     * Failure, got-it, order-again and retry events all carry machineId and siteId. Only this one
     * adds an error code.
     */
    data class ContactlessPlaceOrderFailed(
        private val code: String,
        private val machineId: String,
        private val siteId: String
    ) : AnalyticsEvent(
        "express_order_failed",
        mapOf("code" to code, "machineId" to machineId, "siteId" to siteId)
    )

    data class ContactlessPlaceOrderGotIt(
        private val machineId: String,
        private val siteId: String
    ) : AnalyticsEvent(
        "express_order_gotit",
        mapOf("machineId" to machineId, "siteId" to siteId)
    )

    data class ContactlessPlaceOrderOrderAgain(
        private val machineId: String,
        private val siteId: String
    ) : AnalyticsEvent(
        "express_order_orderagain",
        mapOf("machineId" to machineId, "siteId" to siteId)
    )

    data class ContactlessPlaceOrderRetry(
        private val machineId: String,
        private val siteId: String
    ) : AnalyticsEvent(
        "express_order_retry",
        mapOf("machineId" to machineId, "siteId" to siteId)
    )

    /**
     * The whole parameter map comes from ContactlessOrderMapper.map. ContactlessCustomisedProduct
     * builds its map the same way, so the two events differ only in their name.
     */
    data class ContactlessPlaceOrderSent(private val contactlessOrder: ContactlessOrder) : AnalyticsEvent(
        "express_order_sent",
        ContactlessOrderMapper.map(contactlessOrder)
    )

    data class ContactlessCustomisedProduct(private val contactlessOrder: ContactlessOrder) : AnalyticsEvent(
        "express_customization_continue",
        ContactlessOrderMapper.map(contactlessOrder)
    )

    object ExpressTimeoutReconnect : AnalyticsEvent("express_timeout_reconnect")

    object OrderSelectClickServe : AnalyticsEvent("order_select_click_serve")

    object OrderSelectContactless : AnalyticsEvent("order_select_contactless")

    object OrderSelectCollect : AnalyticsEvent("order_select_collect")

    object OrderSelectOnSitePickUp : AnalyticsEvent("order_select_on_site_pick_up")

    object OrderSelectUberEats : AnalyticsEvent("order_select_uber_eats")

    object OrderSelectDeliveroo : AnalyticsEvent("order_select_deliveroo")

    object OrderSelectJustEat : AnalyticsEvent("order_select_just_eat")

    object OrderToTableContinueTap : AnalyticsEvent("order_to_table_continue_tap")

    /**
     * The storeId may be null. Kotlin's toString on a null reference yields the text "null", so
     * the map always holds a String.
     */
    data class OttLaunched(private val storeId: String?) : AnalyticsEvent(
        "launch_from_order_to_table_link",
        mapOf("storeId" to storeId.toString())
    )

    data class OttSelectTable(private val storeId: String, private val tableNumber: String) : AnalyticsEvent(
        "order_table_select",
        mapOf("storeId" to storeId, "tableNumber" to tableNumber)
    )

    data class OtreReorderTap(private val drinkDetails: String) : AnalyticsEvent(
        "OTRE_reorder_tap",
        mapOf("drink_details" to drinkDetails)
    )

    /**
     * The sku is reported under "item_id".
     */
    class ViewItem(sku: String) : AnalyticsEvent("view_item", mapOf("item_id" to sku))

    object AddPaymentInfo : AnalyticsEvent("add_payment_info")

    class ExpressCodeUploadFailure(errorCode: String) : AnalyticsEvent(
        "express_code_upload_failure",
        mapOf("error_code" to errorCode)
    )

    object ExpressCodeUploadSuccess : AnalyticsEvent("express_code_upload_success")

    object ExpressPlaceCupCancel : AnalyticsEvent("express_placecup_cancel")

    object ExpressPlaceCupMakeDrink : AnalyticsEvent("express_placecup_makedrink")

    object ExpressCodeRecognized : AnalyticsEvent("express_code_recognized")

    object Reorder : AnalyticsEvent("reorder")

    /** A click-and-serve order was checked in (the placed-order screen). */
    object CheckInSuccess : AnalyticsEvent("check_in_success")

    /**
     * The map lists medium before campaign. Map equality ignores order, so this only affects
     * iteration order.
     */
    data class DynamicLinkUtmParams(
        private val utmSource: String,
        private val utmCampaign: String,
        private val utmMedium: String
    ) : AnalyticsEvent(
        "tracking_code",
        mapOf("source" to utmSource, "medium" to utmMedium, "campaign" to utmCampaign)
    )

    object NutritionInfo : AnalyticsEvent("nutrition_info")

    /**
     * The missed-by seconds are sent as text, for example 90L becomes "90", while the timeslot is
     * passed through unchanged.
     */
    data class MissedPreOrderTimeslot(
        private val selectedTimeslot: String,
        private val preOrderTimeslotMissedByInSeconds: Long
    ) : AnalyticsEvent(
        "missed_timeslots",
        mapOf(
            "missedPreorderTimeslot" to selectedTimeslot,
            "preOrderTimeslotMissedBy" to preOrderTimeslotMissedByInSeconds.toString()
        )
    )

    object RafInviteShare : AnalyticsEvent("raf_invite_share")

    object RafTermsConditionsLink : AnalyticsEvent("raf_terms_conditions_link")

    /**
     * Across the Gamification tap events, gameId stays an Int inside the map.
     * GameNotificationTapped instead takes its gameId as a String.
     */
    class GamificationPlayAgainTap(gameType: String, gameId: Int) : AnalyticsEvent(
        "gamification_play_again_tap",
        mapOf("gameType" to gameType, "gameId" to gameId)
    )

    class GamificationPlayLaterTap(gameType: String, gameId: Int) : AnalyticsEvent(
        "gamification_play_later_tap",
        mapOf("gameType" to gameType, "gameId" to gameId)
    )

    class GamificationPlayNowTap(gameType: String, gameId: Int) : AnalyticsEvent(
        "gamification_play_now_tap",
        mapOf("gameType" to gameType, "gameId" to gameId)
    )

    /**
     * Shares the event name "notification_open_costa" with NotificationTapped. The two can only be
     * told apart by their parameter keys.
     */
    data class GameNotificationTapped(private val gameId: String, private val gameType: String, private val gameNotification: String) :
        AnalyticsEvent(
            "notification_open_costa", mapOf("gameId" to gameId, "gameType" to gameType, "gameNotification" to gameNotification)
        )


    class GamificationShareTap(gameType: String, gameId: Int) : AnalyticsEvent(
        "gamification_share_tap",
        mapOf("gameType" to gameType, "gameId" to gameId)
    )

    /**
     * The error code is stored under the key "error", not "errorCode".
     */
    class GamificationErrorRetryTap(gameType: String, gameId: Int, errorCode: String) : AnalyticsEvent(
        "gamification_error_retry_tap",
        mapOf("gameType" to gameType, "gameId" to gameId, "error" to errorCode)
    )

    object ReceiptShare : AnalyticsEvent("receipt_share")

    /**
     * Both nullable arguments go through toString, so a missing action code or campaign reference
     * is sent as the text "null".
     */
    data class NotificationTapped(private val customActionCode: String?, private val campaignReference: String?) : AnalyticsEvent(
        "notification_open_costa",
        mapOf(
            "customActionCode" to customActionCode.toString(),
            "campaignReference" to campaignReference.toString()
        )
    )

    object ResetPassword: AnalyticsEvent("reset_password")

    object IForgotMyPassword: AnalyticsEvent("i_forgot_my_password")

    /**
     * Each registration field event records the elapsed seconds as an Int under "time". Some of
     * them add an error code or entry next to it.
     */
    class RegistrationEmailAddressError(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_emailaddress_error", mapOf("time" to elapsedTimeInSeconds))

    /**
     * Each boolean is passed through unchanged under a short key named after one password rule,
     * alongside the elapsed time.
     */
    data class RegistrationPasswordError(
        private val isNotMinLength: Boolean,
        private val hasNoUpperCaseChar: Boolean,
        private val hasNoLowerCaseChar: Boolean,
        private val hasNoSpecialChar: Boolean,
        private val hasNoNumberChar: Boolean,
        private val elapsedTimeInSeconds: Int,
    ) : AnalyticsEvent(
        "reg_password_error", mapOf(
            "min_characters" to isNotMinLength,
            "uppercase" to hasNoUpperCaseChar,
            "lowercase" to hasNoLowerCaseChar,
            "special" to hasNoSpecialChar,
            "number" to hasNoNumberChar,
            "time" to elapsedTimeInSeconds,
        )
    )

    class RegistrationFirstNameError(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_firstname_error", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationLastNameError(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_lastname_error", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationDateOfBirthError(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_dateofbirth_error", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationCoffeeClubCardError(code: String, elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_coffee_club_card_error", mapOf("code" to code, "time" to elapsedTimeInSeconds))

    class RegistrationEmailAddressInUse(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_emailaddress_inuse", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationEmailAddressValid(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_emailaddress_valid", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationPasswordValid(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_password_valid", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationFirstNameValid(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_firstname_valid", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationLastNameValid(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_lastname_valid", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationDateOfBirthValid(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_dateofbirth_valid", mapOf("time" to elapsedTimeInSeconds))

    class RegistrationCoffeeClubCardValid(elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_coffee_club_card_valid", mapOf("time" to elapsedTimeInSeconds))

    /**
     * The opt-in boolean is turned into the strings "on" or "off" rather than sent as a boolean.
     */
    data class RegistrationMarketingOptInToggle(
        private val elapsedTimeInSeconds: Int,
        private val optIn: Boolean
    ) : AnalyticsEvent("reg_marketing_toggle", mapOf(
        "toggled" to (if(optIn) "on" else "off"),
        "time" to elapsedTimeInSeconds
    ))

    /**
     * Null error codes or descriptions become the text "null" through toString, as in
     * NotificationTapped.
     */
    data class RegistrationApiError(
        private val elapsedTimeInSeconds: Int,
        private val apiErrorCode: String?,
        private val apiErrorDesc: String?
    ) : AnalyticsEvent("reg_api_error", mapOf(
        "api_error_code" to apiErrorCode.toString(),
        "api_error_description" to apiErrorDesc.toString(),
        "time" to elapsedTimeInSeconds,
    ))

    class RegistrationInviteCodeValid(entry: String, elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_invite_code_valid", mapOf("entry" to entry, "time" to elapsedTimeInSeconds))

    class RegistrationInviteCodeError(code: String, entry: String, elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_invite_code_error", mapOf("code" to code, "entry" to entry, "time" to elapsedTimeInSeconds))

    /**
     * Screen state, invite code and elapsed time are all stored as given.
     */
    class RegistrationRegisteredSuccess(screenState: String, inviteCode: String, elapsedTimeInSeconds: Int) :
        AnalyticsEvent("reg_registered_success", mapOf(
            "screen_state" to screenState, "invite_code" to inviteCode, "time" to elapsedTimeInSeconds))

    /**
     * Like AddToCart, the product is prefixed with ";", but there is no category and the
     * "&&events" value is "scRemove".
     */
    class RemovedFromCart(product: String) : AnalyticsEvent(
        "removed_from_cart",
        mapOf(
            "&&events" to "scRemove",
            "&&products" to ";$product"
        )
    )
    object Login: AnalyticsEvent("login")

    /**
     * The three booleans are stored as-is, unlike QuaviNor2, which converts its booleans first.
     */
    class SignUp(optIn: Boolean, popupOptIn: Boolean, hasLoyaltyCard: Boolean) : AnalyticsEvent(
        "sign_up",
        mapOf("marketing_communication" to optIn, "opted_in_from_marketing_popup" to popupOptIn,
            "loyalty_card" to hasLoyaltyCard)
    )

    /**
     * Each preference boolean is converted by the toFlag extension, not the toInt used by
     * PointsRedemption, before being stored.
     */
    class QuaviNor2(wantsEmail: Boolean, wantsPush: Boolean, wantsSurvey: Boolean) : AnalyticsEvent("contact_preferences", mapOf(
        "email" to wantsEmail.toFlag(),
        "push" to wantsPush.toFlag(),
        "survey" to wantsSurvey.toFlag()))

    object ChangeEmail: AnalyticsEvent("change_email")

    object AddPaymentCard: AnalyticsEvent("add_payment_card")

    object EditPaymentCard: AnalyticsEvent("edit_payment_card")

    object DeletePaymentCard: AnalyticsEvent("delete_payment_card")

    /** A card saved through the add-card screen (WorldpayAddCardViewModel). */
    object Payment {
        // A direct instance of the base class rather than a subclass. Under the base equals, it
        // equals any other base-class instance named "payment_card_added" with empty params.
        val PAYMENT_CARD_ADDED = AnalyticsEvent("payment_card_added")
    }

    object ChangeCartItemQuantityMinus: AnalyticsEvent("change_cart_item_quantity_minus")

    object ChangeCartItemQuantityPlus: AnalyticsEvent("change_cart_item_quantity_plus")

    object EditCartItem: AnalyticsEvent("edit_cart_item")

    object SaveBirthday: AnalyticsEvent("save_birthday")

    /**
     * Records only whether a session id was present, not the id itself.
     */
    data class DeviceDataCollectionSuccess(private val hasSessionId: Boolean) : AnalyticsEvent("ddc_success", mapOf(
        "has_session_id" to hasSessionId))

    data class DeviceDataCollectionFailure(private val errorName: String) : AnalyticsEvent("ddc_failure", mapOf(
        "error" to errorName))

    /**
     * Unlike the list-based voucher parameters elsewhere, the selected and failed vouchers arrive
     * as ready-made strings. Only the products are summarized here.
     */
    data class VoucherCheckoutError(private val reason: String, private val deviceTime: String, private val vouchersSelected: String,
                                    private val vouchersFailed: String, private val products: List<CartLineItem>) : AnalyticsEvent("voucher_checkout_error", mapOf(
        "reason" to reason, "device_time" to deviceTime, "vouchers_selected" to vouchersSelected,
        "vouchers_failed" to vouchersFailed, "&&products" to products.summarizeItems()))

    object UnusedRewardsCheckout: AnalyticsEvent("unused_rewards_checkout")

    object UnusedRewardsGoToMenu: AnalyticsEvent("unused_rewards_go_to_menu")

    /**
     * Applies to every non-data subclass and to base-class instances. Data-class subclasses
     * replace it with their generated version.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Compares the exact runtime class. Two different subclasses, or a subclass and the base
         * class, are never equal even when their name and params match.
         */
        if (javaClass != other?.javaClass) return false

        /**
         * This cast cannot fail, because the class check above has already matched.
         */
        other as AnalyticsEvent

        if (value != other.value) return false
        if (params != other.params) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal events hash alike. With empty
     * params, whose map hash is 0, the result is 31 * value.hashCode(). The Int arithmetic wraps
     * on overflow.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }


}
