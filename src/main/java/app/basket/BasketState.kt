/*
 * Holds one immutable snapshot of the basket screen: items, prices, fulfilment options, payment
 * cards, checkout progress and dialog flags. The init block rejects a negative loading count or
 * more than one selected card. The loading flag, selected card(s) and payment method are computed
 * from the constructor fields when each instance is built. Being a data class, every change goes
 * through copy(), which re-runs the checks and recomputes those values.
 */
package app.basket

import app.basket.model.LineItemBase
import app.card.Card2 as Card
import basket.BasketValidator
import java.math.BigDecimal
import java.util.Date
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore

data class BasketState(
    val orderStore: OrderStore? = null,
    val basketItems: List<LineItemBase> = listOf(),
    val pointsRedemption: Cart.PointsRedemption? = null,
    val beansLoyaltyAttributes: Cart.BeansLoyaltyAttributes? = null,
    val takeAwayTimeSlots: List<Cart.TimeSlot> = listOf(),
    val fulfilmentMethods: Set<FulfilmentMethod> = setOf(),
    val csd: Cart.Csd? = null,
    val subTotal: BigDecimal = BigDecimal.ZERO,
    val discount: BigDecimal = BigDecimal.ZERO,
    val total: BigDecimal = BigDecimal.ZERO,
    val error: BasketError? = null,
    val loadingCount: Int = 0,
    val lock: LineItemBase? = null,
    val selectablePaymentCardItems: Set<SelectableCardItem> = setOf(),
    val selectedTimeSlot: Date? = null,
    val checkoutState: CheckoutState? = null,
    val checkoutBottomSheetState: CheckoutBottomSheetState = CheckoutBottomSheetState.Ready,
    private val showMissedTimeSlotDialog: Boolean = false,
    val showUnusedRewardsDialog: Boolean = false,
    val unusedRewards: List<Cart.Coupon> = listOf(),
    val usedRewards: List<Cart.Coupon> = listOf(),
    val shouldExitFlow: Boolean = false,
    val isOtt: Boolean = false
) {
    init {
        // A failed check throws IllegalStateException, so any copy() that takes the count below
        // zero fails at construction.
        check(loadingCount >= 0) {
            "Cannot have loadingCount less than 0!"
        }
        // Zero selected cards is allowed; two or more makes check throw IllegalStateException.
        check(selectablePaymentCardItems.count { it.isSelected } in 0..1) {
            "You cannot have more than 1 selected payment card!"
        }
    }

    /**
     * Any positive count means loading, e.g. loadingCount 2 gives true and 0 gives false.
     */
    val isLoading = loadingCount > 0

    /**
     * Gives null when no card is selected, which the init check permits.
     */
    val selectedCard = selectablePaymentCardItems.find { it.isSelected }?.card

    val selectedCards = selectablePaymentCardItems.map { it.card }.toSet()

    /**
     * The branches are tried in order, so a free order is NoPaymentRequired even while redeeming.
     * GPay also needs no unavailable or restricted state and no missing vehicle details; every
     * other case falls to PaymentCard, whose card may be null.
     */
    val paymentMethod =
        when {
            isFreeOrder() -> PaymentMethod.NoPaymentRequired
            isRedeeming() -> PaymentMethod.Unavailable
            // The equality test is false when selectedCard is null, which is what the !! below
            // depends on.
            selectedCard?.cardType == Card.CardType.GPAY
                    && !isUnavailableOrRestricted()
                    && !BasketValidator.isMissingVehicleDetails(this) -> PaymentMethod.GPay(selectedCard!!)
            else -> PaymentMethod.PaymentCard(selectedCard)
        }

    /**
     * Compares the string form of total, so only BigDecimal values printing exactly "0" match;
     * "0.00" does not. A null pointsRedemption gives false, as does an empty basket.
     */
    fun isFreeOrder(): Boolean = total.toString() == "0" && pointsRedemption?.pointsRedeemed == 0 && basketItems.isNotEmpty()

    /**
     * Each option carries its own selection flag rather than the set marking one choice.
     */
    sealed class FulfilmentMethod(open val isSelected: Boolean) {
        data class TakeAway(override val isSelected: Boolean) : FulfilmentMethod(isSelected)
        data class EatIn(override val isSelected: Boolean, val isOtt: Boolean) : FulfilmentMethod(isSelected)
        data class Brarevel(
            val vehicleRegistration: String?,
            val vehicleColour: String?,
            override val isSelected: Boolean
        ) : FulfilmentMethod(isSelected)
    }

    sealed class CheckoutBottomSheetState {
        object Hidden : CheckoutBottomSheetState()
        object Loading : CheckoutBottomSheetState()
        object Ready : CheckoutBottomSheetState()
        object Failed : CheckoutBottomSheetState()
    }

    sealed class CheckoutState {
        data class DeviceDataCollection(val html: String) : CheckoutState()
        data class SecurePaymentAuthentication(val url: String) : CheckoutState()
        data class OrderPlaced(val placedOrder: PlacedOrder, val shouldShowMissedTimeslotDialog: Boolean) : CheckoutState()
        data class ConfirmStoreSelection(val showConfirmation: Boolean) : CheckoutState()
    }

    /**
     * The base keeps its card private; only PaymentCard and GPay expose a card, and for GPay it is
     * never null.
     */
    sealed class PaymentMethod(private val card: Card?) {
        object NoPaymentRequired : PaymentMethod(null)
        object Unavailable : PaymentMethod(null)
        data class PaymentCard(val card: Card?) : PaymentMethod(card)
        data class GPay(val card: Card) : PaymentMethod(card)
    }
}
