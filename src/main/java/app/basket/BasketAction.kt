/*
 * Defines the closed set of basket actions as immutable messages, each a singleton object or a
 * data class holding what its handler needs. The four order-placing actions implement
 * HasOrderStore, so code can read the store without matching each type. The companion function
 * builds a card order action with a non-null card but adds no type of its own.
 */
package app.basket

import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase
import app.card.Card2 as PaymentCard
import java.util.Date
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionData
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Being sealed, every subclass is declared here, so a `when` over BasketAction with no else branch
 * must cover each one.
 */
sealed class BasketAction {
    /**
     * Objects are singletons, so they compare by identity and carry no data.
     */
    object ViewBasket: BasketAction()
    object RefreshBasket: BasketAction()
    data class ShowConfirmStore(val showConfirmation: Boolean): BasketAction()
    data class SelectedStoreChanged(val orderStore: OrderStore): BasketAction()
    data class ChangeEatIn(val isEatIn: Boolean):  BasketAction()
    data class ChangeQuantity(val basketLineItem: BasketLineItem, val newQuantity: Int): BasketAction()
    data class DeleteItem(val basketLineItem: BasketLineItem): BasketAction()
    object DismissDialog: BasketAction()
    object DismissSomething: BasketAction()
    /**
     * Accepts a null card, unlike GetSecurePaymentChallengeUrl, which requires one.
     */
    data class SelectedPaymentCardChanged(val card: PaymentCard?): BasketAction()
    /**
     * A Set drops duplicate cards by their own equals, so two equal cards arrive as one.
     */
    data class PaymentCardsStateChanged(val cards: Set<PaymentCard>): BasketAction()
    data class CartStateDiscountChanged(val cartState: CartState): BasketAction()
    data class ChangeRedeem(val isRedeeming: Boolean): BasketAction()
    data class ChangeLock(val lock: LineItemBase?): BasketAction()
    /**
     * Date is mutable, so this action's equality and hash follow the date's value at the time they
     * are checked.
     */
    data class ChangeTakeAwayTimeSlot(val selectedTimeSlot: Date?) : BasketAction()
    data class PlaceRedemptionOrder(override val orderStore: OrderStore) : BasketAction(), HasOrderStore
    data class ShowUnusedRewardsDialog(val shouldShowUnusedRewardsDialog: Boolean): BasketAction()
    object ShowMissedTimeSlotDialog: BasketAction()

    // Shared by all actions that place an order for a store
    interface HasOrderStore {
        val orderStore: OrderStore
    }

    /**
     * The card is nullable here, though the companion function always passes a non-null one.
     */
    data class PlaceCardPaymentOrder(override val orderStore: OrderStore, val selectedPaymentCard: PaymentCard?): BasketAction(), HasOrderStore
    data class PlaceFreeWithVoucherOrder(override val orderStore: OrderStore): BasketAction(), HasOrderStore
    data class PlaceGPayOrder(override val orderStore: OrderStore, val token: String): BasketAction(), HasOrderStore
    data class OrderPlaced(
        val placedOrder: PlacedOrder,
        val shouldShowMissedTimeslotDialog: Boolean
    ): BasketAction()
    /**
     * Holds an order store but does not implement HasOrderStore, so code that matches on that
     * interface will not catch it.
     */
    data class GetSecurePaymentChallengeUrl(
        val orderStore: OrderStore,
        val selectedPaymentCard: PaymentCard,
        val deviceDataCollectionData: DeviceDataCollectionData
    ): BasketAction()
    data class SecurePaymentChallengeUrlCreated(val url: String): BasketAction()
    data class CartStateChanged(val cartState: CartState): BasketAction()
    data class BasketErrorAction(val basketError: BasketError): BasketAction()
    data class LoadingAction(val isLoading: Boolean): BasketAction()
    object InitialiseBasket: BasketAction()
    object ClearBasket: BasketAction()
    data class BasketStateChanged(val basketState: BasketState): BasketAction()
    object ClearCart: BasketAction()
    /**
     * Like GetSecurePaymentChallengeUrl, carries an order store without implementing
     * HasOrderStore.
     */
    data class CartForceMigrate(val orderStore: OrderStore): BasketAction()
    data class AddedPaymentCard(val card: PaymentCard) : BasketAction()
    data class DeviceDataCollected(val deviceDataCollectionData: DeviceDataCollectionData) : BasketAction()
    data class DeviceDataCollectionHtmlFetched(val html: String) : BasketAction()
    object RetryPayment : BasketAction()
    object ResetPaymentState : BasketAction()
    data class UpdateCheckoutBottomSheetState(val checkoutBottomSheetState: BasketState.CheckoutBottomSheetState) : BasketAction()
    data class BasketLineItemChanged(val basketLineItem: BasketLineItem) : BasketAction()

    /**
     * The result is a plain PlaceCardPaymentOrder, equal to one built directly with the same store
     * and card, so a handler cannot tell which way it was made.
     */
    companion object {
        /** The card needs no 3-D Secure challenge, so its order is placed at once. */
        fun SecurePaymentChallengeNotRequired(orderStore: OrderStore, selectedPaymentCard: PaymentCard): BasketAction =
            PlaceCardPaymentOrder(orderStore, selectedPaymentCard)
    }
}
